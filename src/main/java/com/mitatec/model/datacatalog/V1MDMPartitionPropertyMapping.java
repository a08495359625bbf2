/*
 * Decodes a JSON object into one of three property-mapping types through the interface-level
 * Deserializer. The tree is buffered once, and the candidates are tried in a fixed order: simple,
 * then object, then object array. The first that reads without error is returned. Non-objects and
 * objects no candidate accepts raise MitatecRuntimeException, and JSON null is rejected with a
 * mapping error.
 */
package com.mitatec.model.datacatalog;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

@JsonDeserialize(using = V1MDMPartitionPropertyMapping.Deserializer.class)
public interface V1MDMPartitionPropertyMapping {
    

public static class Deserializer extends JsonDeserializer<V1MDMPartitionPropertyMapping> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

      
        @Override
        public V1MDMPartitionPropertyMapping deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            JsonNode tree = jp.readValueAsTree();
        
    // All three branches share the same isObject test, so an object readable as the simple mapping
    // never reaches the other two. Reordering these blocks changes which type such input becomes.
    if (tree.isObject()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                return parser.readValueAs(V1MDMPartitionSimplePropertyMapping.class);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "V1MDMPartitionSimplePropertyMapping (error: " + e.getMessage() +  ") (type: V1MDMPartitionSimplePropertyMapping)");
        }
    }
    if (tree.isObject()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                return parser.readValueAs(V1MDMPartitionObjectPropertyMapping.class);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "V1MDMPartitionObjectPropertyMapping (error: " + e.getMessage() +  ") (type: V1MDMPartitionObjectPropertyMapping)");
        }
    }
    // Last candidate, tried only after both earlier reads threw. Its failure falls through to the
    // exception below.
    if (tree.isObject()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                return parser.readValueAs(V1MDMPartitionObjectArrayPropertyMapping.class);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "V1MDMPartitionObjectArrayPropertyMapping (error: " + e.getMessage() +  ") (type: V1MDMPartitionObjectArrayPropertyMapping)");
        }
    }
            
            // Each candidate's error was only logged at FINEST, so this message gives just the
            // input tree.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1MDMPartitionPropertyMapping getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson calls this for a JSON null, which turns null into an error instead of a null
            // mapping.
            throw new JsonMappingException(ctxt.getParser(), "V1MDMPartitionPropertyMapping cannot be null");
        }
    }
}
