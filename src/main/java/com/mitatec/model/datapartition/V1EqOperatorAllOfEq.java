/*
 * Holds the operand of an equality test, which may be a string, an integer, a decimal number or a
 * boolean, each kept in its own wrapper class behind this interface. Values are made through the
 * overloaded of factories and written by per-wrapper serializers as the bare scalar. Deserializer
 * buffers the input as a tree and picks the wrapper from the JSON node's own type. It checks for a
 * string, then a 32-bit integer, then any number, then a boolean.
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
    using = V1EqOperatorAllOfEq.Deserializer.class
)
public interface V1EqOperatorAllOfEq {
  /**
   * The four overloads take unrelated reference types, so a bare of(null) doesn't compile because
   * no overload is more specific. An int argument such as of(5) boxes to Integer and gives an
   * IntegerWrapper.
   */
  public static V1EqOperatorAllOfEq of(String string) {
    return new V1EqOperatorAllOfEq.StringWrapper(string);
  }

  public static V1EqOperatorAllOfEq of(Integer integer) {
    return new V1EqOperatorAllOfEq.IntegerWrapper(integer);
  }

  public static V1EqOperatorAllOfEq of(BigDecimal bigDecimal) {
    return new V1EqOperatorAllOfEq.BigDecimalWrapper(bigDecimal);
  }

  public static V1EqOperatorAllOfEq of(Boolean bool) {
    return new V1EqOperatorAllOfEq.BooleanWrapper(bool);
  }

  @JsonSerialize(
      using = V1EqOperatorAllOfEq.StringWrapper.Serializer.class
  )
  public static class StringWrapper implements V1EqOperatorAllOfEq {
    /**
     * The value is stored as passed; a null one is accepted and later written as JSON null.
     */
    private final String string;

    StringWrapper(String string) {
      this.string = string;
    }

    public String getValue() {
      return this.string;
    }

    static class Serializer extends JsonSerializer<V1EqOperatorAllOfEq.StringWrapper> {
      @Override
      public void serialize(V1EqOperatorAllOfEq.StringWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1EqOperatorAllOfEq.IntegerWrapper.Serializer.class
  )
  public static class IntegerWrapper implements V1EqOperatorAllOfEq {
    private final Integer integer;

    IntegerWrapper(Integer integer) {
      this.integer = integer;
    }

    public Integer getValue() {
      return this.integer;
    }

    static class Serializer extends JsonSerializer<V1EqOperatorAllOfEq.IntegerWrapper> {
      @Override
      public void serialize(V1EqOperatorAllOfEq.IntegerWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1EqOperatorAllOfEq.BigDecimalWrapper.Serializer.class
  )
  public static class BigDecimalWrapper implements V1EqOperatorAllOfEq {
    private final BigDecimal bigDecimal;

    BigDecimalWrapper(BigDecimal bigDecimal) {
      this.bigDecimal = bigDecimal;
    }

    public BigDecimal getValue() {
      return this.bigDecimal;
    }

    static class Serializer extends JsonSerializer<V1EqOperatorAllOfEq.BigDecimalWrapper> {
      @Override
      public void serialize(V1EqOperatorAllOfEq.BigDecimalWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // new BigDecimal("5") is written as 5, which Deserializer with default settings reads back
        // as an IntegerWrapper; 5.5 stays a BigDecimalWrapper.
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1EqOperatorAllOfEq.BooleanWrapper.Serializer.class
  )
  public static class BooleanWrapper implements V1EqOperatorAllOfEq {
    private final Boolean bool;

    BooleanWrapper(Boolean bool) {
      this.bool = bool;
    }

    public Boolean getValue() {
      return this.bool;
    }

    static class Serializer extends JsonSerializer<V1EqOperatorAllOfEq.BooleanWrapper> {
      @Override
      public void serialize(V1EqOperatorAllOfEq.BooleanWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  /**
   * The branches test the tree node's type before reading, so no value is coerced across types:
   * the string "5" stays a StringWrapper and true never becomes a number. A read that still throws
   * is logged at FINEST, and the next branch runs.
   */
  public static class Deserializer extends JsonDeserializer<V1EqOperatorAllOfEq> {
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    @Override
    public V1EqOperatorAllOfEq deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // The input is read once into a tree so that each branch can reparse it through its own
      // parser from node.traverse.
      JsonNode node = jp.readValueAsTree();
      if (node.isTextual()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          String deserialized = parser.readValueAs(String.class);
          return new V1EqOperatorAllOfEq.StringWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf String (error: " + e.getMessage()
                          + ") (type: String)");
        }
      }
      // isInt holds only for values parsed into a 32-bit int: 42 gives an IntegerWrapper, while
      // 3000000000 is a long node and falls through to the BigDecimal branch.
      if (node.isInt()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          Integer deserialized = parser.readValueAs(Integer.class);
          return new V1EqOperatorAllOfEq.IntegerWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf Integer (error: " + e.getMessage()
                          + ") (type: Integer)");
        }
      }

      // Takes every number not handled above, such as 2.5 or 3000000000.
      if (node.isNumber()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          BigDecimal deserialized = parser.readValueAs(BigDecimal.class);
          return new V1EqOperatorAllOfEq.BigDecimalWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf BigDecimal (error: " + e.getMessage()
                          + ") (type: BigDecimal)");
        }
      }
      if (node.isBoolean()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          Boolean deserialized = parser.readValueAs(Boolean.class);
          return new V1EqOperatorAllOfEq.BooleanWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf Boolean (error: " + e.getMessage()
                          + ") (type: Boolean)");
        }
      }
      // Arrays and objects match none of the checks and end here, with the node in the message.
      throw new MitatecRuntimeException("Failed to deserialize json element: " + node);
    }

    @Override
    public V1EqOperatorAllOfEq getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      return null;
    }
  }
}
