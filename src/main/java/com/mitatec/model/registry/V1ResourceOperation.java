/*
 * Maps one JSON value onto a resource operation by attempting each variant in a fixed order and
 * keeping the first successful result. The input is read once into a tree, and each attempt parses
 * its own traversal of that tree. Create is tried before upsert and upsert before delete, so
 * ordering decides between variants that both parse. If nothing matches, or the value is not a
 * JSON object, a MitatecRuntimeException is thrown; JSON null is rejected outright.
 */
package com.mitatec.model.registry;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Resource operations to perform
 */
@JsonDeserialize(using = V1ResourceOperation.Deserializer.class)
public interface V1ResourceOperation<T> {

    class Deserializer<T> extends JsonDeserializer<V1ResourceOperation<T>> {
        private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1ResourceOperation<T> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Buffering as a tree lets several target types be tried against the same input.
            JsonNode value = jp.readValueAsTree();

            // deserialize V1ResourceOperationCreate<T>
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    return parser.readValueAs(new TypeReference<V1ResourceOperationCreate<T>>() {});
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1ResourceOperationCreate (error: " + e.getMessage() + ") (type: V1ResourceOperationCreate)");
                }
            }

            // deserialize V1ResourceOperationUpsert<T>
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    // Only reached if the create attempt threw; the failure is logged at FINEST,
                    // so it is invisible at default logging levels.
                    return parser.readValueAs(new TypeReference<V1ResourceOperationUpsert<T>>() {});
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1ResourceOperationUpsert (error: " + e.getMessage() + ") (type: V1ResourceOperationUpsert)");
                }
            }

            // deserialize V1ResourceOperationDelete
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    // Delete is read by plain class, with no generic type argument.
                    return parser.readValueAs(V1ResourceOperationDelete.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1ResourceOperationDelete (error: " + e.getMessage() + ") (type: V1ResourceOperationDelete)");
                }
            }

            // This is an unchecked exception, not an IOException, so it escapes handlers that
            // catch only Jackson's I/O errors.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", value));
        }

        @Override
        public V1ResourceOperation<T> getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A JSON null is turned into a mapping error rather than a null operation.
            throw new JsonMappingException(ctxt.getParser(), "V1ResourceOperation cannot be null");
        }
    }
}
