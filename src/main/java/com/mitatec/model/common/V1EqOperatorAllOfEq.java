/*
 * Represents a single scalar that is a string, an int-sized integer, any other number held as
 * BigDecimal, or a boolean. The overloaded of factories choose a wrapper from the argument's
 * static type, and each wrapper's Serializer writes the bare value. Deserializer parses the input
 * into a tree and checks its JSON node kind in the order text, int, any number, boolean. It
 * returns the first wrapper that reads and throws for arrays, objects and anything else. A JSON
 * null yields a Java null rather than a wrapper.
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
 * V1EqOperatorAllOfEq
 */
@JsonDeserialize(using = V1EqOperatorAllOfEq.Deserializer.class)
public interface V1EqOperatorAllOfEq {
    /**
     * Overloads are resolved at compile time, so of(5) gives an IntegerWrapper and of(new
     * BigDecimal("5")) a BigDecimalWrapper, even though both serialize as 5. A bare of(null) does
     * not compile because none of the four overloads is most specific.
     */
    public static V1EqOperatorAllOfEq of(String value) {
        return new StringWrapper(value);
    }

    public static V1EqOperatorAllOfEq of(Integer value) {
        return new IntegerWrapper(value);
    }

    public static V1EqOperatorAllOfEq of(BigDecimal value) {
        return new BigDecimalWrapper(value);
    }

    public static V1EqOperatorAllOfEq of(Boolean value) {
        return new BooleanWrapper(value);
    }

    @JsonSerialize(using = StringWrapper.Serializer.class)
    static public class StringWrapper implements V1EqOperatorAllOfEq {
        /**
         * Stored as given. A null here serializes as JSON null, which Deserializer turns back into
         * a plain null rather than a StringWrapper.
         */
        private final String value;

        StringWrapper(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Writes only the value, e.g. "abc" as a JSON string, with no enclosing object, so it
         * round-trips through the isTextual branch.
         */
        static class Serializer extends JsonSerializer<StringWrapper> {
            @Override
            public void serialize(StringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = IntegerWrapper.Serializer.class)
    static public class IntegerWrapper implements V1EqOperatorAllOfEq {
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
    static public class BigDecimalWrapper implements V1EqOperatorAllOfEq {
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

    @JsonSerialize(using = BooleanWrapper.Serializer.class)
    static public class BooleanWrapper implements V1EqOperatorAllOfEq {
        private final Boolean value;

        BooleanWrapper(Boolean value) {
            this.value = value;
        }

        public Boolean getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<BooleanWrapper> {
            @Override
            public void serialize(BooleanWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    static class Deserializer extends JsonDeserializer<V1EqOperatorAllOfEq> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1EqOperatorAllOfEq deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Buffering into a tree lets the node type be inspected before any typed read, and
            // lets each branch re-read the same value through its own parser.
            JsonNode tree = jp.readValueAsTree();

            // Text is checked first, so the JSON string "5" stays a StringWrapper holding "5" and
            // is never read as a number.
            if (tree.isTextual()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    String value = parser.readValueAs(String.class);
                    return new StringWrapper(value);
                } catch (Exception e) {
                    // Failures are logged at FINEST and dropped. An int node that fails its read
                    // still gets the BigDecimal attempt, because int nodes also pass isNumber.
                    LOGGER.finest("Failed to deserialize oneOf String (error: " + e.getMessage() + ") (type: String)");
                }
            }

            // isInt is true only for integers Jackson holds in an int node. So 42 becomes an
            // IntegerWrapper, while 3000000000, too big for int, skips to the BigDecimal branch.
            if (tree.isInt()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    Integer value = parser.readValueAs(Integer.class);
                    return new IntegerWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf Integer (error: " + e.getMessage() + ") (type: Integer)");
                }
            }

            // Catches every remaining number, e.g. 1.5 or 3000000000. It must follow the isInt
            // check, or every integer would end up wrapped as BigDecimal.
            if (tree.isNumber()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    BigDecimal value = parser.readValueAs(BigDecimal.class);
                    return new BigDecimalWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf BigDecimal (error: " + e.getMessage() + ") (type: BigDecimal)");
                }
            }

            // true and false pass none of the earlier checks, so they reach this branch unchanged.
            if (tree.isBoolean()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    Boolean value = parser.readValueAs(Boolean.class);
                    return new BooleanWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf Boolean (error: " + e.getMessage() + ") (type: Boolean)");
                }
            }

            // Arrays, objects and any node no branch accepts end here, with the tree's JSON text
            // in the message.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1EqOperatorAllOfEq getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson calls this for a JSON null token, and returning null means the field simply
            // holds null. Callers must check for it before asking which wrapper they have.
            return null;
        }
    }
}
