/*
 * Holds one of three list shapes (strings, decimal numbers or booleans) behind a single interface
 * type. The named factories create the wrappers, and each wrapper's Serializer writes only the
 * bare list. Deserializer, registered on the interface, parses the incoming JSON into a tree and
 * re-reads it once per candidate type in a fixed order. It keeps the first wrapper that reads
 * without error and throws if none does. JSON null is rejected outright.
 */
package com.mitatec.model.common;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * V1AnyOperatorAllOfAny
 */
@JsonDeserialize(using = V1AnyOperatorAllOfAny.Deserializer.class)
public interface V1AnyOperatorAllOfAny {
    /**
     * Each factory has its own name because the three List parameter types share one erasure, so
     * overloading a single name would not compile.
     */
    public static V1AnyOperatorAllOfAny ofListOfString(List<String> value) {
        return new ListOfStringWrapper(value);
    }

    public static V1AnyOperatorAllOfAny ofListOfBigDecimal(List<BigDecimal> value) {
        return new ListOfBigDecimalWrapper(value);
    }

    public static V1AnyOperatorAllOfAny ofListOfBoolean(List<Boolean> value) {
        return new ListOfBooleanWrapper(value);
    }

    @JsonSerialize(using = ListOfStringWrapper.Serializer.class)
    static public class ListOfStringWrapper implements V1AnyOperatorAllOfAny {
        /**
         * The reference passed in is kept as is, so whoever built the wrapper can still change the
         * list it serializes.
         */
        private final List<String> value;

        ListOfStringWrapper(List<String> value) {
            this.value = value;
        }

        public List<String> getValue() {
            return value;
        }

        /**
         * Writes the list with no wrapping object, e.g. ["x"], matching what Deserializer expects.
         * A null list comes out as JSON null.
         */
        static class Serializer extends JsonSerializer<ListOfStringWrapper> {
            @Override
            public void serialize(ListOfStringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = ListOfBigDecimalWrapper.Serializer.class)
    static public class ListOfBigDecimalWrapper implements V1AnyOperatorAllOfAny {
        private final List<BigDecimal> value;

        ListOfBigDecimalWrapper(List<BigDecimal> value) {
            this.value = value;
        }

        public List<BigDecimal> getValue() {
            return value;
        }

        /**
         * Output such as [3, 0.5] contains no text, so reading it back skips the String attempt
         * and lands in the BigDecimal branch.
         */
        static class Serializer extends JsonSerializer<ListOfBigDecimalWrapper> {
            @Override
            public void serialize(ListOfBigDecimalWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = ListOfBooleanWrapper.Serializer.class)
    static public class ListOfBooleanWrapper implements V1AnyOperatorAllOfAny {
        private final List<Boolean> value;

        ListOfBooleanWrapper(List<Boolean> value) {
            this.value = value;
        }

        public List<Boolean> getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<ListOfBooleanWrapper> {
            @Override
            public void serialize(ListOfBooleanWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    static class Deserializer extends JsonDeserializer<V1AnyOperatorAllOfAny> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1AnyOperatorAllOfAny deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Buffering the value as a tree lets each attempt start over from the first token; the
            // outer parser could be read only once.
            JsonNode tree = jp.readValueAsTree();

            // The String list attempt runs first and takes any array of strings, including [];
            // numbers and booleans go on, as Jackson would coerce them to text. Later branches see
            // only arrays the earlier ones failed on. Keep this order unless the choice of wrapper
            // for such arrays is meant to change.
            if (tree.isArray() && tree.valueStream().allMatch(JsonNode::isTextual)) {
                // Each attempt gets its own parser over the tree, closed by try-with-resources
                // even when the read throws.
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<String> value = parser.readValueAs(new TypeReference<List<String>>(){});
                    return new ListOfStringWrapper(value);
                } catch (Exception e) {
                    // The exception is dropped after a FINEST log entry so the next candidate type
                    // still gets its turn.
                    LOGGER.finest("Failed to deserialize oneOf List<String> (error: " + e.getMessage() + ") (type: List<String>)");
                }
            }

            // Handles arrays with any non-text element, e.g. [7, 1.25] becomes a BigDecimal list
            // of 7 and 1.25.
            if (tree.isArray()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<BigDecimal> value = parser.readValueAs(new TypeReference<List<BigDecimal>>(){});
                    return new ListOfBigDecimalWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf List<BigDecimal> (error: " + e.getMessage() + ") (type: List<BigDecimal>)");
                }
            }

            // Runs only after the BigDecimal read has thrown, which is how arrays such as [false,
            // true] reach the Boolean wrapper.
            if (tree.isArray()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<Boolean> value = parser.readValueAs(new TypeReference<List<Boolean>>(){});
                    return new ListOfBooleanWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf List<Boolean> (error: " + e.getMessage() + ") (type: List<Boolean>)");
                }
            }

            // Bare scalars, objects and arrays every read rejected all end here, with the tree's
            // JSON text in the message.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1AnyOperatorAllOfAny getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson routes a JSON null token here instead of to deserialize, so a null for this
            // value becomes a mapping error, never a Java null.
            throw new JsonMappingException(ctxt.getParser(), "V1AnyOperatorAllOfAny cannot be null");
        }
    }
}
