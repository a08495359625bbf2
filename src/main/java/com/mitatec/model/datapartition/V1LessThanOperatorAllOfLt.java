/*
 * Models a less-than operand that is a JSON string, integer or decimal number, wrapping the value
 * in one of three small classes behind a common interface. Code outside this package builds
 * wrappers through the static of factories, because the wrapper constructors are package-private.
 * Each wrapper's serializer writes only the held value, so the wrapper leaves no trace in the
 * JSON. The deserializer reverses this by checking the JSON node's kind and choosing the matching
 * wrapper.
 */
package com.mitatec.model.datapartition;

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

/** Less-than operand: either a String, an Integer or a BigDecimal. */
@JsonDeserialize(using = V1LessThanOperatorAllOfLt.Deserializer.class)
public interface V1LessThanOperatorAllOfLt {

    /**
     * The overload is picked by the argument's static type: of(5) binds to the Integer overload
     * through boxing, while of(new BigDecimal("5")) yields a BigDecimalWrapper even though the
     * number is whole.
     */
    static V1LessThanOperatorAllOfLt of(String value) {
        return new V1LessThanOperatorAllOfLt.StringWrapper(value);
    }

    static V1LessThanOperatorAllOfLt of(Integer value) {
        return new V1LessThanOperatorAllOfLt.IntegerWrapper(value);
    }

    static V1LessThanOperatorAllOfLt of(BigDecimal value) {
        return new V1LessThanOperatorAllOfLt.BigDecimalWrapper(value);
    }

    @JsonSerialize(using = V1LessThanOperatorAllOfLt.StringWrapper.Serializer.class)
    class StringWrapper implements V1LessThanOperatorAllOfLt {

        private final String value;

        StringWrapper(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<V1LessThanOperatorAllOfLt.StringWrapper> {
            @Override
            public void serialize(
                    V1LessThanOperatorAllOfLt.StringWrapper value,
                    JsonGenerator gen,
                    SerializerProvider provider)
                    throws IOException {
                // writeObject emits the bare string, so a StringWrapper holding "abc" is written
                // as the JSON string "abc" rather than as an object with a value field.
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = V1LessThanOperatorAllOfLt.IntegerWrapper.Serializer.class)
    class IntegerWrapper implements V1LessThanOperatorAllOfLt {

        private final Integer value;

        IntegerWrapper(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<V1LessThanOperatorAllOfLt.IntegerWrapper> {
            @Override
            public void serialize(
                    V1LessThanOperatorAllOfLt.IntegerWrapper value,
                    JsonGenerator gen,
                    SerializerProvider provider)
                    throws IOException {
                // An IntegerWrapper holding 7 is written as the plain JSON number 7.
                gen.writeObject(value.getValue());
            }
        }
    }

    @JsonSerialize(using = V1LessThanOperatorAllOfLt.BigDecimalWrapper.Serializer.class)
    class BigDecimalWrapper implements V1LessThanOperatorAllOfLt {

        private final BigDecimal value;

        BigDecimalWrapper(BigDecimal value) {
            this.value = value;
        }

        public BigDecimal getValue() {
            return value;
        }

        static class Serializer extends JsonSerializer<V1LessThanOperatorAllOfLt.BigDecimalWrapper> {
            @Override
            public void serialize(
                    V1LessThanOperatorAllOfLt.BigDecimalWrapper value,
                    JsonGenerator gen,
                    SerializerProvider provider)
                    throws IOException {
                // The decimal goes out as a JSON number rather than a quoted string, matching what
                // the deserializer expects to read back.
                gen.writeObject(value.getValue());
            }
        }
    }

    class Deserializer extends JsonDeserializer<V1LessThanOperatorAllOfLt> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1LessThanOperatorAllOfLt deserialize(JsonParser jp, DeserializationContext ctxt)
                throws IOException {
            // Reading the whole value as a tree first lets each branch below check its kind and
            // re-read it through traverse, instead of consuming the original parser more than
            // once.
            JsonNode tree = jp.readValueAsTree();
            // Checks run string, then int, then any number. The order matters because an int node
            // also counts as a number, so 7 becomes an IntegerWrapper and only non-int numbers
            // fall through to BigDecimal.
            if (tree.isTextual()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    String value = parser.readValueAs(String.class);
                    return new V1LessThanOperatorAllOfLt.StringWrapper(value);
                } catch (Exception e) {
                    // A failed conversion is logged only at FINEST and then falls through to the
                    // next check, so it stays silent at default logging levels.
                    LOGGER.finest(
                            "Failed to deserialize oneOf String (error: " + e.getMessage() + ") (type: String)");
                }
            }
            // isInt holds only for integers that fit in 32 bits, so 3000000000 or 1.5 skip this
            // branch and are wrapped as BigDecimal below.
            if (tree.isInt()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    Integer value = parser.readValueAs(Integer.class);
                    return new V1LessThanOperatorAllOfLt.IntegerWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest(
                            "Failed to deserialize oneOf Integer (error: "
                                    + e.getMessage()
                                    + ") (type: Integer)");
                }
            }
            // Catches the remaining numeric nodes, for example long-sized integers and decimals
            // such as 0.25.
            if (tree.isNumber()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    BigDecimal value = parser.readValueAs(BigDecimal.class);
                    return new V1LessThanOperatorAllOfLt.BigDecimalWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest(
                            "Failed to deserialize oneOf BigDecimal (error: "
                                    + e.getMessage()
                                    + ") (type: BigDecimal)");
                }
            }
            // Reached for booleans, objects and arrays, or when a matching branch's conversion
            // threw; the message embeds the offending JSON text.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1LessThanOperatorAllOfLt getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A JSON null for this operand is rejected outright instead of producing a null
            // reference.
            throw new JsonMappingException(
                    ctxt.getParser(), "V1LessThanOperatorAllOfLt cannot be null");
        }
    }
}
