/*
 * Reads a preview response by trying two object types in turn, identifier hits first and property
 * hits second, each against a fresh parser over a buffered tree of the JSON. The first type that
 * binds is returned. Failures are logged at FINEST, and if both fail, a MitatecRuntimeException
 * with the JSON text is thrown.
 */
package com.mitatec.model.mdm;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

@JsonDeserialize(using = V1EntityResolutionPreviewResponse.Deserializer.class)
public interface V1EntityResolutionPreviewResponse {

    public class Deserializer extends JsonDeserializer<V1EntityResolutionPreviewResponse> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1EntityResolutionPreviewResponse deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            JsonNode tree = jp.readValueAsTree();
            // Both branches test only isObject, so order decides: an object that V1IdentifierHits
            // accepts never reaches V1ResolutionPropertyHits.
            if(tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1IdentifierHits.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1IdentifierHits " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "V1IdentifierHits" + ")");
                }
            }
            if(tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1ResolutionPropertyHits.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1ResolutionPropertyHits " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "V1ResolutionPropertyHits" + ")");
                }
            }
            // Non-object input fails here without any attempt being made.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }


        @Override
        public V1EntityResolutionPreviewResponse getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A literal JSON null is rejected with a mapping error instead of producing a null
            // response.
            throw new JsonMappingException(ctxt.getParser(), "V1EntityResolutionPreviewResponse cannot be null");
        }

    }
}
