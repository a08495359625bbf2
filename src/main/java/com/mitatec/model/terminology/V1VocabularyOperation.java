/*
 * Reads a vocabulary operation by trying upsert first and delete second on the same JSON object,
 * returning whichever parses first. The value is held as a tree so each attempt gets its own
 * parser with the original codec. Failures are logged at FINEST and skipped; if both fail, or the
 * value is not an object, a MitatecRuntimeException is thrown. JSON null is refused.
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
 * Types of vocabulary operations supported
 */
@JsonDeserialize(using = V1VocabularyOperation.Deserializer.class)
public interface V1VocabularyOperation {

    class Deserializer extends JsonDeserializer<V1VocabularyOperation> {
        private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1VocabularyOperation deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // The tree is the single source replayed by both attempts.
            JsonNode value = jp.readValueAsTree();

            // deserialize V1VocabularyOperationUpsert
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1VocabularyOperationUpsert.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1VocabularyOperationUpsert (error: " + e.getMessage() + ") (type: V1VocabularyOperationUpsert)");
                }
            }

            // deserialize V1VocabularyOperationDelete
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    // Reached only after upsert has failed on this same object.
                    return parser.readValueAs(V1VocabularyOperationDelete.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1VocabularyOperationDelete (error: " + e.getMessage() + ") (type: V1VocabularyOperationDelete)");
                }
            }

            // Unchecked exception carrying the rejected JSON text.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", value));
        }

        @Override
        public V1VocabularyOperation getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Refuses JSON null with a mapping error.
            throw new JsonMappingException(ctxt.getParser(), "V1VocabularyOperation cannot be null");
        }
    }
}
