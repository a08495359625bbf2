/*
 * Reads a bulk-operation response whose JSON object may have either a success shape or a failure
 * shape, trying the success type first and the failure type second. Both attempts parse the same
 * buffered tree, so a failed first attempt leaves the input intact for the second. A payload that
 * the success type accepts is returned as a success even if it would also fit the failure type, so
 * the order of the attempts decides ambiguous cases.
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

@JsonDeserialize(using = V1BulkResponse.Deserializer.class)
public interface V1BulkResponse {

    class Deserializer extends JsonDeserializer<V1BulkResponse> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1BulkResponse deserialize(JsonParser jp, DeserializationContext ctxt)
                throws IOException {
            JsonNode tree = jp.readValueAsTree();
            // A non-object, such as an array or a string, skips both attempts and reaches the
            // exception below.
            if (tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1BulkSuccessResponse.class);
                } catch (Exception e) {
                    LOGGER.finest(
                            "Failed to deserialize oneOf V1BulkSuccessResponse (error: "
                                    + e.getMessage()
                                    + ") (type: V1BulkSuccessResponse)");
                }
            }
            if (tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    // Reached only when binding to the success type threw; that error was logged
                    // at FINEST and discarded.
                    return parser.readValueAs(V1BulkFailureResponse.class);
                } catch (Exception e) {
                    LOGGER.finest(
                            "Failed to deserialize oneOf V1BulkFailureResponse (error: "
                                    + e.getMessage()
                                    + ") (type: V1BulkFailureResponse)");
                }
            }
            // Thrown when the input is not an object or when neither type could bind it; the
            // message includes the JSON text.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1BulkResponse getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Rejects a JSON null instead of returning a null response.
            throw new JsonMappingException(ctxt.getParser(), "V1BulkResponse cannot be null");
        }
    }
}
