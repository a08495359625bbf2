/*
 * Declares a bulk relationship response that arrives as either a success shape or a failure shape,
 * and binds Jackson to the nested Deserializer. The deserializer buffers the input as a tree,
 * tries the success class first and the failure class second, and returns the first one that
 * parses. It throws MitatecRuntimeException when neither parses, and it rejects a JSON null
 * outright.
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

@JsonDeserialize(using = V1BulkRelationshipResponse.Deserializer.class)
public interface V1BulkRelationshipResponse {



    class Deserializer extends JsonDeserializer<V1BulkRelationshipResponse> {
        private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1BulkRelationshipResponse deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
            // Buffering into a tree lets the same input be replayed once per candidate type,
            // because the incoming parser can only be consumed once.
            JsonNode tree = jp.readValueAsTree();
            if (tree.isObject()) {
                try (final JsonParser parser = tree.traverse(jp.getCodec())) {
                    // Success is tried first, so input that both classes accept comes back as a
                    // success response.
                    return parser.readValueAs(V1BulkRelationshipSuccessResponse.class);
                } catch (Exception e) {
                    // The error is only logged at finest level, so that the failure class still
                    // gets its try.
                    LOGGER.finest("Failed to deserialize oneOf V1BulkRelationshipSuccessResponse (error: " + e.getMessage() + ") (type: V1BulkRelationshipSuccessResponse)");
                }
            }
            // Non-object input such as an array, string or number skips both tries and goes
            // straight to the exception.
            if (tree.isObject()) {
                try (final JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1BulkRelationshipFailureResponse.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1BulkRelationshipFailureResponse (error: " + e.getMessage() + ") (type: V1BulkRelationshipFailureResponse)");
                }
            }
            // The message embeds the whole buffered tree.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1BulkRelationshipResponse getNullValue(DeserializationContext ctxt) throws JsonMappingException {
          // Jackson calls this for an explicit JSON null, so a null value fails with
          // JsonMappingException instead of producing a null field.
          throw new JsonMappingException(ctxt.getParser(), "V1BulkRelationshipResponse cannot be null");
        }
    }
}
