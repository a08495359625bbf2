/*
 * Deserializes a concept operation by trying upsert, then delete, then update against the same
 * JSON object and returning the first that parses. The incoming value is captured once as a tree
 * and replayed per attempt through a parser that shares the caller's codec. Because the first
 * success wins, update is chosen only when both earlier variants fail. Non-object input or total
 * failure raises a MitatecRuntimeException, and JSON null raises a mapping error.
 */
package com.mitatec.model.terminology;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Types of concept operations supported
 */
@JsonDeserialize(using = V1ConceptOperation.Deserializer.class)
public interface V1ConceptOperation {

    class Deserializer extends JsonDeserializer<V1ConceptOperation> {
        private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1ConceptOperation deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Reads the complete value so each attempt can start from its beginning.
            JsonNode value = jp.readValueAsTree();

            // deserialize V1ConceptOperationUpsert
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    // The temporary parser is closed by try-with-resources whether this attempt
                    // returns or throws.
                    return parser.readValueAs(V1ConceptOperationUpsert.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1ConceptOperationUpsert (error: " + e.getMessage() + ") (type: V1ConceptOperationUpsert)");
                }
            }

            // deserialize V1ConceptOperationDelete
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1ConceptOperationDelete.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1ConceptOperationDelete (error: " + e.getMessage() + ") (type: V1ConceptOperationDelete)");
                }
            }

            // deserialize V1ConceptOperationUpdate
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    // Tried last, so a payload that also fits upsert or delete never reaches this
                    // variant.
                    return parser.readValueAs(V1ConceptOperationUpdate.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1ConceptOperationUpdate (error: " + e.getMessage() + ") (type: V1ConceptOperationUpdate)");
                }
            }

            // Arrays, scalars and objects that match no variant all end here, with the JSON text
            // in the message.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", value));
        }

        @Override
        public V1ConceptOperation getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Invoked for a JSON null token; throwing keeps a null operation from reaching
            // callers.
            throw new JsonMappingException(ctxt.getParser(), "V1ConceptOperation cannot be null");
        }
    }
}
