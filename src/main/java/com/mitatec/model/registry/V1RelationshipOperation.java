/*
 * Turns one JSON value into a relationship operation by trying each candidate variant in turn and
 * returning the first that parses. The value is buffered as a tree once, then replayed through a
 * fresh parser for each attempt, so a failed attempt does not consume the input. Variants are
 * tried as create, then upsert, then delete, so a payload that fits more than one becomes the
 * earliest. Non-object JSON, or an object no variant accepts, ends in a MitatecRuntimeException,
 * and JSON null is refused.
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
 * Relationship operations to perform
 */
@JsonDeserialize(using = V1RelationshipOperation.Deserializer.class)
public interface V1RelationshipOperation<T> {

    class Deserializer<T> extends JsonDeserializer<V1RelationshipOperation<T>> {
        private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1RelationshipOperation<T> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Reads the whole value into a tree so it can be replayed for every attempt; the
            // original parser has moved past this value afterwards.
            JsonNode value = jp.readValueAsTree();

            // deserialize V1RelationshipOperationCreate<T>
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    // The anonymous TypeReference carries the generic Create type to Jackson; the
                    // traversing parser uses the original codec, so the same mapper settings
                    // apply, and the try block closes it.
                    return parser.readValueAs(new TypeReference<V1RelationshipOperationCreate<T>>() {});
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1RelationshipOperationCreate (error: " + e.getMessage() + ") (type: V1RelationshipOperationCreate)");
                }
            }

            // deserialize V1RelationshipOperationUpsert<T>
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    return parser.readValueAs(new TypeReference<V1RelationshipOperationUpsert<T>>() {});
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1RelationshipOperationUpsert (error: " + e.getMessage() + ") (type: V1RelationshipOperationUpsert)");
                }
            }

            // deserialize V1RelationshipOperationDelete
            if (value.isObject()) {
                try (JsonParser parser = value.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1RelationshipOperationDelete.class);
                } catch (Exception e) {
                    // deserialization failed, continue
                    LOGGER.finest("Failed to deserialize oneOf V1RelationshipOperationDelete (error: " + e.getMessage() + ") (type: V1RelationshipOperationDelete)");
                }
            }

            // Reached when the value is not an object or every variant failed; the message embeds
            // the value as JSON text.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", value));
        }

        @Override
        public V1RelationshipOperation<T> getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson calls this for a JSON null, which is refused with a mapping error instead of
            // becoming a null operation.
            throw new JsonMappingException(ctxt.getParser(), "V1RelationshipOperation cannot be null");
        }
    }
}
