/*
 * Holds the operand of a greater-than test as a string, an integer or a decimal number, each in a
 * wrapper class behind this interface, created through overloaded of factories. Each wrapper's
 * serializer writes the plain scalar value. Deserializer reads the input into a tree and selects
 * the wrapper from the node's JSON type, in the order string, 32-bit integer, then any other
 * number. Booleans, arrays, objects and null are all rejected.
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

@JsonDeserialize(
    using = V1GreaterThanOperatorAllOfGt.Deserializer.class
)
public interface V1GreaterThanOperatorAllOfGt {
  /**
   * of(5) resolves to the Integer overload through boxing, and of(null) is a compile error because
   * all three overloads accept it equally.
   */
  public static V1GreaterThanOperatorAllOfGt of(String string) {
    return new V1GreaterThanOperatorAllOfGt.StringWrapper(string);
  }

  public static V1GreaterThanOperatorAllOfGt of(Integer integer) {
    return new V1GreaterThanOperatorAllOfGt.IntegerWrapper(integer);
  }

  public static V1GreaterThanOperatorAllOfGt of(BigDecimal bigDecimal) {
    return new V1GreaterThanOperatorAllOfGt.BigDecimalWrapper(bigDecimal);
  }

  @JsonSerialize(
      using = V1GreaterThanOperatorAllOfGt.StringWrapper.Serializer.class
  )
  public static class StringWrapper implements V1GreaterThanOperatorAllOfGt {
    private final String string;

    StringWrapper(String string) {
      this.string = string;
    }

    public String getValue() {
      return this.string;
    }

    static class Serializer extends JsonSerializer<V1GreaterThanOperatorAllOfGt.StringWrapper> {
      @Override
      public void serialize(V1GreaterThanOperatorAllOfGt.StringWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1GreaterThanOperatorAllOfGt.IntegerWrapper.Serializer.class
  )
  public static class IntegerWrapper implements V1GreaterThanOperatorAllOfGt {
    /**
     * Stored as passed, so a wrapper built with null writes JSON null, although Deserializer
     * refuses null input.
     */
    private final Integer integer;

    IntegerWrapper(Integer integer) {
      this.integer = integer;
    }

    public Integer getValue() {
      return this.integer;
    }

    static class Serializer extends JsonSerializer<V1GreaterThanOperatorAllOfGt.IntegerWrapper> {
      @Override
      public void serialize(V1GreaterThanOperatorAllOfGt.IntegerWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1GreaterThanOperatorAllOfGt.BigDecimalWrapper.Serializer.class
  )
  public static class BigDecimalWrapper implements V1GreaterThanOperatorAllOfGt {
    private final BigDecimal bigDecimal;

    BigDecimalWrapper(BigDecimal bigDecimal) {
      this.bigDecimal = bigDecimal;
    }

    public BigDecimal getValue() {
      return this.bigDecimal;
    }

    static class Serializer extends JsonSerializer<V1GreaterThanOperatorAllOfGt.BigDecimalWrapper> {
      @Override
      public void serialize(V1GreaterThanOperatorAllOfGt.BigDecimalWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // A scale-0 value such as new BigDecimal("7") writes 7 and comes back as an
        // IntegerWrapper.
        gen.writeObject(value.getValue());
      }
    }
  }

  /**
   * Each branch checks the node type before reading, so "10" is kept as a StringWrapper and never
   * parsed as a number. A read that throws anyway is logged at FINEST, and the next branch is
   * tried.
   */
  public static class Deserializer extends JsonDeserializer<V1GreaterThanOperatorAllOfGt> {
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    @Override
    public V1GreaterThanOperatorAllOfGt deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // Buffering the value as a tree lets the branches reread it one after another, each through
      // a new parser from node.traverse.
      JsonNode node = jp.readValueAsTree();
      if (node.isTextual()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          String deserialized = parser.readValueAs(String.class);
          return new V1GreaterThanOperatorAllOfGt.StringWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf String (error: " + e.getMessage()
                          + ") (type: String)");
        }
      }
      // Only values that fit a 32-bit int pass here: 7 becomes an IntegerWrapper, while 2147483648
      // does not and moves on.
      if (node.isInt()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          Integer deserialized = parser.readValueAs(Integer.class);
          return new V1GreaterThanOperatorAllOfGt.IntegerWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf Integer (error: " + e.getMessage()
                          + ") (type: Integer)");
        }
      }

      // Catches decimals like 0.75 and integers too large for int.
      if (node.isNumber()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          BigDecimal deserialized = parser.readValueAs(BigDecimal.class);
          return new V1GreaterThanOperatorAllOfGt.BigDecimalWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf BigDecimal (error: " + e.getMessage()
                          + ") (type: BigDecimal)");
        }
      }
      // A boolean such as true has no branch in this type and ends here, as do arrays and objects.
      throw new MitatecRuntimeException("Failed to deserialize json element: " + node);
    }

    @Override
    public V1GreaterThanOperatorAllOfGt getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      throw new JsonMappingException(ctxt.getParser(), "V1GreaterThanOperatorAllOfGt cannot be null");
    }
  }
}
