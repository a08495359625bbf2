/*
 * Models a value that is exactly one of three list types: strings, decimal numbers or booleans.
 * Callers build it through the static factories, and each wrapper's nested Serializer writes only
 * the list it holds. Reading goes through Deserializer, which Jackson uses because the interface
 * is annotated with it. Deserializer buffers the input as a tree, tries the three list types in a
 * fixed order and returns the first wrapper that reads cleanly, throwing if none does. A JSON null
 * is refused with a mapping error instead of becoming a Java null.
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
 * V1AllOperatorAllOfAll
 */
@JsonDeserialize(using = V1AllOperatorAllOfAll.Deserializer.class)
public interface V1AllOperatorAllOfAll {
    /**
     * The factory names differ by element type because List<String>, List<BigDecimal> and
     * List<Boolean> erase to the same List, so three overloads sharing one name would not compile.
     */
    public static V1AllOperatorAllOfAll ofListOfString(List<String> value) {
        return new ListOfStringWrapper(value);
    }

    public static V1AllOperatorAllOfAll ofListOfBigDecimal(List<BigDecimal> value) {
        return new ListOfBigDecimalWrapper(value);
    }

    public static V1AllOperatorAllOfAll ofListOfBoolean(List<Boolean> value) {
        return new ListOfBooleanWrapper(value);
    }

    @JsonSerialize(using = ListOfStringWrapper.Serializer.class)
    static public class ListOfStringWrapper implements V1AllOperatorAllOfAll {
        /**
         * Holds the caller's list itself rather than a copy, so later changes to that list show up
         * in getValue and in serialized output.
         */
        private final List<String> value;

        ListOfStringWrapper(List<String> value) {
            this.value = value;
        }

        public List<String> getValue() {
            return value;
        }

        /**
         * Writes just the list, e.g. ["a","b"], with no enclosing object, which is the shape
         * Deserializer reads back. A null list is written as JSON null, which getNullValue then
         * refuses.
         */
        static class Serializer extends JsonSerializer<ListOfStringWrapper> {
            @Override
            public void serialize(ListOfStringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = ListOfBigDecimalWrapper.Serializer.class)
    static public class ListOfBigDecimalWrapper implements V1AllOperatorAllOfAll {
        private final List<BigDecimal> value;

        ListOfBigDecimalWrapper(List<BigDecimal> value) {
            this.value = value;
        }

        public List<BigDecimal> getValue() {
            return value;
        }

        /**
         * Emits the bare array, e.g. [1, 2.5], so a round trip lands in the BigDecimal branch of
         * Deserializer.
         */
        static class Serializer extends JsonSerializer<ListOfBigDecimalWrapper> {
            @Override
            public void serialize(ListOfBigDecimalWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException{
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = ListOfBooleanWrapper.Serializer.class)
    static public class ListOfBooleanWrapper implements V1AllOperatorAllOfAll {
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

    static class Deserializer extends JsonDeserializer<V1AllOperatorAllOfAll> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());
        @Override
        public V1AllOperatorAllOfAll deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // The input is read once into a tree so each attempt below can re-read it from the
            // start through its own parser. Reading from jp directly would consume the tokens on
            // the first try.
            JsonNode tree = jp.readValueAsTree();

            // The String list is tried only for an array of strings, as Jackson would otherwise
            // coerce numbers and booleans to text; then the first list type that parses wins. An
            // empty array [] always becomes a String list. Reordering the branches changes which
            // wrapper an array yields.
            if (tree.isArray() && tree.valueStream().allMatch(JsonNode::isTextual)) {
                // traverse with the outer codec gives a fresh parser over the buffered tree, and
                // try-with-resources closes it whether the read succeeds or throws.
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<String> value = parser.readValueAs(new TypeReference<List<String>>(){});
                    return new ListOfStringWrapper(value);
                } catch (Exception e) {
                    // A failed attempt is only logged at FINEST and swallowed, so control falls
                    // through to the next list type.
                    LOGGER.finest("Failed to deserialize oneOf List<String> (error: " + e.getMessage() + ") (type: List<String>)");
                }
            }

            // Reached by any array that is not all text, e.g. [1, 2.5], which yields a BigDecimal
            // list holding 1 and 2.5.
            if (tree.isArray()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<BigDecimal> value = parser.readValueAs(new TypeReference<List<BigDecimal>>(){});
                    return new ListOfBigDecimalWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf List<BigDecimal> (error: " + e.getMessage() + ") (type: List<BigDecimal>)");
                }
            }

            // Last attempt, so an array of booleans such as [true, false] only gets here after the
            // BigDecimal read has thrown.
            if (tree.isArray()) {
                try(JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<Boolean> value = parser.readValueAs(new TypeReference<List<Boolean>>(){});
                    return new ListOfBooleanWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf List<Boolean> (error: " + e.getMessage() + ") (type: List<Boolean>)");
                }
            }

            // Reached by any array all three reads reject and by every non-array input, such as a
            // bare string, number or object. The message embeds the tree's JSON text.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1AllOperatorAllOfAll getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Jackson calls this instead of deserialize when the token is JSON null, so an
            // explicit null for this value fails here rather than yielding a Java null.
            throw new JsonMappingException(ctxt.getParser(), "V1AllOperatorAllOfAll cannot be null");
        }
    }
}
