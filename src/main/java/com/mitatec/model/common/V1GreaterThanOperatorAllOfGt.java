/*
 * Represents a value that is a string, an int-sized integer, or a larger or fractional number held
 * as BigDecimal. Values are built through the of overloads and written back by each wrapper's
 * Serializer as the bare scalar. Deserializer reads the input into a tree and tries text, then
 * int, then any number, returning the first wrapper that reads. Booleans, arrays and objects
 * throw, and a JSON null is refused with a mapping error.
 */
package com.mitatec.model.common;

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

/**
 * V1GreaterThanOperatorAllOfGt
 */
@JsonDeserialize(using = V1GreaterThanOperatorAllOfGt.Deserializer.class)
public interface V1GreaterThanOperatorAllOfGt {
    /**
     * The overload is picked from the static argument type, so of(7) boxes to Integer and yields
     * an IntegerWrapper. of(null) is ambiguous among the three overloads and does not compile.
     */
    public static V1GreaterThanOperatorAllOfGt of(String value) {
        return new StringWrapper(value);
    }

    public static V1GreaterThanOperatorAllOfGt of(Integer value) {
        return new IntegerWrapper(value);
    }

    public static V1GreaterThanOperatorAllOfGt of(BigDecimal value) {
        return new BigDecimalWrapper(value);
    }

    @JsonSerialize(using = StringWrapper.Serializer.class)
    static public class StringWrapper implements V1GreaterThanOperatorAllOfGt {
        /**
         * The given reference is stored unchanged and returned by getValue.
         */
        private final String value;

        StringWrapper(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Writes the plain scalar with no wrapping object, e.g. "2024" as a string, which reads
         * back as a StringWrapper because text is checked first.
         */
        static class Serializer extends JsonSerializer<StringWrapper> {
            @Override
            public void serialize(StringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = IntegerWrapper.Serializer.class)
    static public class IntegerWrapper implements V1GreaterThanOperatorAllOfGt {
        private final Integer value;

        IntegerWrapper(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<IntegerWrapper> {
            @Override
            public void serialize(IntegerWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = BigDecimalWrapper.Serializer.class)
    static public class BigDecimalWrapper implements V1GreaterThanOperatorAllOfGt {
        private final BigDecimal value;

        BigDecimalWrapper(BigDecimal value) {
            this.value = value;
        }

        public BigDecimal getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<BigDecimalWrapper> {
            @Override
            public void serialize(BigDecimalWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    static class Deserializer extends JsonDeserializer<V1GreaterThanOperatorAllOfGt> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1GreaterThanOperatorAllOfGt deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // The tree lets each branch test the node kind and then re-read the value through a
            // fresh parser.
            JsonNode tree = jp.readValueAsTree();

            // Checked before the numeric branches, so numeric-looking text such as "10" keeps its
            // string form.
            if (tree.isTextual()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    String value = parser.readValueAs(String.class);
                    return new StringWrapper(value);
                } catch (Exception e) {
                    // The failure is only logged at FINEST, and control moves on to the next
                    // branch.
                    LOGGER.finest("Failed to deserialize oneOf String (error: " + e.getMessage() + ") (type: String)");
                }
            }

            // Only values that fit an int node pass, e.g. 10. Something like 5000000000 is held as
            // a long node, fails this test and is handled as BigDecimal below.
            if (tree.isInt()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    Integer value = parser.readValueAs(Integer.class);
                    return new IntegerWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf Integer (error: " + e.getMessage() + ") (type: Integer)");
                }
            }

            // Takes fractions such as 0.75 and integers beyond int range. Placing it after isInt
            // keeps small integers as IntegerWrapper.
            if (tree.isNumber()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    BigDecimal value = parser.readValueAs(BigDecimal.class);
                    return new BigDecimalWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf BigDecimal (error: " + e.getMessage() + ") (type: BigDecimal)");
                }
            }

            // There is no boolean branch here, so true or false ends here along with arrays and
            // objects, with the tree's JSON text in the message.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1GreaterThanOperatorAllOfGt getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson routes a JSON null token here, so null for this value is a mapping error
            // rather than a Java null.
            throw new JsonMappingException(ctxt.getParser(), "V1GreaterThanOperatorAllOfGt cannot be null");
        }
    }
}
