/*
 * Reads a JSON value into one of two concrete reconciliation-rule types by trial. The value is
 * read once into a tree, and each candidate type is then tried in a fixed order against a fresh
 * parser over that tree. The first candidate that binds is returned. Failures are logged at FINEST
 * and swallowed, and if no candidate binds, a MitatecRuntimeException carrying the JSON text is
 * thrown.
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

/**
 * The reconciliation rules to use for an entity. This can be a reconciliation rule, or a function reference to one
 */ 
@JsonDeserialize(using = V1ReconciliationRules.Deserializer.class)
public interface V1ReconciliationRules {
    class Deserializer extends JsonDeserializer<V1ReconciliationRules> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1ReconciliationRules deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Buffering the whole value as a tree lets each attempt replay it from the start;
            // reading straight from jp would leave a failed attempt's tokens already consumed.
            JsonNode tree = jp.readValueAsTree();
            if(tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    // Any exception thrown while binding falls to the catch below, and the next
                    // candidate is tried instead.
                    return parser.readValueAs(V1SystemReconciliationRules.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1SystemReconciliationRules " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "V1SystemReconciliationRules" + ")");
                }
            }
            // Both branches accept the same JSON shape, so order decides: an object that
            // V1SystemReconciliationRules accepts never reaches V1MitatecFunctionReference.
            if(tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1MitatecFunctionReference.class);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf V1MitatecFunctionReference " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "V1MitatecFunctionReference" + ")");
                }
            }
            // Reached for arrays, scalars, and objects that neither type accepts. The
            // per-candidate errors appear only in FINEST logs, so this message holds just the
            // input JSON.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }


        @Override
        public V1ReconciliationRules getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson asks for this value when the JSON is a literal null, so a null here fails
            // the read with a mapping error instead of yielding a null rule.
            throw new JsonMappingException(ctxt.getParser(), "V1ReconciliationRules cannot be null");
        }

    }
}
