/*
 * Declares a bulk resource response that is either a success or a failure shape, read through the
 * nested Deserializer. The input is buffered as a tree and replayed against the success class,
 * then against the failure class, and the first result that parses is returned. Input that fits
 * neither class, or that is not a JSON object, ends in MitatecRuntimeException, and a JSON null is
 * refused.
 */
package com.mitatec.model.registry;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

@JsonDeserialize(using = V1BulkResourceResponse.Deserializer.class)
public interface V1BulkResourceResponse {



    class Deserializer extends JsonDeserializer<V1BulkResourceResponse> {
        private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1BulkResourceResponse deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
            // The tree can be traversed repeatedly, which is what makes two parse attempts
            // possible.
            JsonNode tree = jp.readValueAsTree();
            if (tree.isObject()) {
                try (final JsonParser parser = tree.traverse(jp.getCodec())) {
                    // When both classes would accept the object, this order makes the success type
                    // win.
                    return parser.readValueAs(V1BulkResourceSuccessResponse.class);
                } catch (Exception e) {
                    // The exception is swallowed so control falls through to the failure attempt.
                    LOGGER.finest("Failed to deserialize oneOf V1BulkResourceSuccessResponse (error: " + e.getMessage() + ") (type: V1BulkResourceSuccessResponse)");
                }
            }
            if (tree.isObject()) {
                try (final JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1BulkResourceFailureResponse.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1BulkResourceFailureResponse (error: " + e.getMessage() + ") (type: V1BulkResourceFailureResponse)");
                }
            }
            // Reached for non-object input or when both attempts threw.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1BulkResourceResponse getNullValue(DeserializationContext ctxt) throws JsonMappingException {
          // Turns an explicit JSON null into a mapping error instead of a null field.
          throw new JsonMappingException(ctxt.getParser(), "V1BulkResourceResponse cannot be null");
        }
    }
}
