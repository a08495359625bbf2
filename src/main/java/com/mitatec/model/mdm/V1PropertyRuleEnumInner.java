/*
 * Represents one entry of a property rule's enum, which may be either a JSON string or a JSON
 * number. Each case has a wrapper class. Each wrapper's serializer writes the bare value, and the
 * deserializer picks the wrapper from the JSON token type, so a value written by a wrapper reads
 * back as the same wrapper. Input that is neither a string nor a number ends in a
 * MitatecRuntimeException.
 */
package com.mitatec.model.mdm;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.logging.Logger;

@JsonDeserialize(using = V1PropertyRuleEnumInner.Deserializer.class)
public interface V1PropertyRuleEnumInner {
    /**
     * The two of overloads take reference types, so of(null) does not compile without a cast, and
     * a cast null is stored in the wrapper unchecked.
     */
    static V1PropertyRuleEnumInner of(String value) {
        return new StringWrapper(value);
    }
    static V1PropertyRuleEnumInner of(BigDecimal value) {
        return new BigDecimalWrapper(value);
    }

    @JsonSerialize(using = StringWrapper.Serializer.class)
    public class StringWrapper implements V1PropertyRuleEnumInner {
        private final String value;

        /**
         * The constructor is package-private, so code outside this package goes through
         * of(String).
         */
        StringWrapper(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<StringWrapper> {
            @Override
            public void serialize(StringWrapper value, JsonGenerator gen, SerializerProvider providers) throws IOException {
                // Writes the plain string, with no surrounding object, so the wrapper disappears
                // from the JSON.
                gen.writeObject(value.getValue());
            }
        }
    }
    @JsonSerialize(using = BigDecimalWrapper.Serializer.class)
    public class BigDecimalWrapper implements V1PropertyRuleEnumInner {
        private final BigDecimal value;

        BigDecimalWrapper(BigDecimal value) {
            this.value = value;
        }

        public BigDecimal getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<BigDecimalWrapper> {
            @Override
            public void serialize(BigDecimalWrapper value, JsonGenerator gen, SerializerProvider providers) throws IOException {
                // Writes the number as a plain JSON number, not as a string.
                gen.writeObject(value.getValue());
            }
        }
    }

    public class Deserializer extends JsonDeserializer<V1PropertyRuleEnumInner> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1PropertyRuleEnumInner deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            JsonNode tree = jp.readValueAsTree();
            // The choice rests on token type alone: "5" becomes a StringWrapper and 5 becomes a
            // BigDecimalWrapper, so the two branches never both apply.
            if(tree.isTextual()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    String value = parser.readValueAs(String.class);
                    return new StringWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf String " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "String" + ")");
                }
            }
            if(tree.isNumber()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    // Integers and decimals both pass isNumber and are read as BigDecimal, so 3
                    // and 2.5 both come back as BigDecimalWrapper.
                    BigDecimal value = parser.readValueAs(BigDecimal.class);
                    return new BigDecimalWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf BigDecimal " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "BigDecimal" + ")");
                }
            }
            // Booleans, arrays, and objects match neither branch and fail here.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }


        @Override
        public V1PropertyRuleEnumInner getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A literal JSON null is rejected with a mapping error instead of becoming a wrapper
            // with a null value.
            throw new JsonMappingException(ctxt.getParser(), "V1PropertyRuleEnumInner cannot be null");
        }

    }
}
