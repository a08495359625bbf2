/*
 * Reads a relative identity definition config. An object goes to
 * V1RelativeIdentityDefinitionSequenceConfig, using a fresh parser over a buffered tree of the
 * JSON. A binding failure is logged at FINEST, then a MitatecRuntimeException with the JSON text
 * is thrown.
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

@JsonDeserialize(using = V1RelativeIdentityDefinitionConfig.Deserializer.class)
public interface V1RelativeIdentityDefinitionConfig {
    class Deserializer extends JsonDeserializer<V1RelativeIdentityDefinitionConfig> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1RelativeIdentityDefinitionConfig deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            JsonNode tree = jp.readValueAsTree();
            if(tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    // Any exception while binding falls to the catch, so the caller only sees the
                    // exception below.
                    return parser.readValueAs(V1RelativeIdentityDefinitionSequenceConfig.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1RelativeIdentityDefinitionSequenceConfig " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "V1RelativeIdentityDefinitionSequenceConfig" + ")");
                }
            }
            // Arrays and scalars skip the only branch and fail here directly.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }


        @Override
        public V1RelativeIdentityDefinitionConfig getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A literal JSON null is rejected instead of yielding a null config.
            throw new JsonMappingException(ctxt.getParser(), "V1RelativeIdentityDefinitionConfig cannot be null");
        }

    }
}
