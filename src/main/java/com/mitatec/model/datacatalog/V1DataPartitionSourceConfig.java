/*
 * Decodes a JSON object into one of two config types through the interface-level Deserializer.
 * Both candidates are tried on the same buffered tree in a fixed order, and the first to read
 * without error is returned. Anything not an object, or an object neither accepts, raises
 * MitatecRuntimeException, and JSON null is rejected.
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

@JsonDeserialize(using = V1DataPartitionSourceConfig.Deserializer.class)
public interface V1DataPartitionSourceConfig {
    

public static class Deserializer extends JsonDeserializer<V1DataPartitionSourceConfig> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

      
        @Override
        public V1DataPartitionSourceConfig deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Buffered once so that each candidate can re-read the same content through traverse.
            JsonNode tree = jp.readValueAsTree();
        
    // Both branches test only isObject, so order alone decides: an object that
    // V1MDMPartitionConfig can read is never offered to V1DataSourcePartitionConfig. The returns
    // compile only because both classes are subtypes of this interface.
    if (tree.isObject()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                return parser.readValueAs(V1MDMPartitionConfig.class);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "V1MDMPartitionConfig (error: " + e.getMessage() +  ") (type: V1MDMPartitionConfig)");
        }
    }
    if (tree.isObject()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                return parser.readValueAs(V1DataSourcePartitionConfig.class);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "V1DataSourcePartitionConfig (error: " + e.getMessage() +  ") (type: V1DataSourcePartitionConfig)");
        }
    }
            
            // Also reached for arrays, strings and numbers, since both branches need an object.
            // Candidate errors appear only in the FINEST log.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1DataPartitionSourceConfig getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            throw new JsonMappingException(ctxt.getParser(), "V1DataPartitionSourceConfig cannot be null");
        }
    }
}
