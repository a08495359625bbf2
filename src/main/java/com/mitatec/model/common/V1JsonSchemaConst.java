/*
 * Holds a JSON Schema const value, which may be a string, an integer, a decimal number or a
 * boolean, behind one interface with one wrapper class per kind. The `of` overloads choose the
 * wrapper from the argument's static Java type. Each wrapper's serializer writes only the bare
 * inner value, so the JSON output never shows the wrapper. On input, `Deserializer` buffers the
 * token as a tree and tests its node kind in a fixed order: text, int, any number, boolean. It
 * returns the first kind that converts, throws for anything else, and rejects JSON null through
 * `getNullValue`.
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

@JsonDeserialize(using = V1JsonSchemaConst.Deserializer.class)
public interface V1JsonSchemaConst {

  /**
   * The overload is fixed at compile time by the argument type. The constructors do not check for
   * null, so `of((String) null)` yields a wrapper holding null, which is written out as JSON null.
   */
  public static V1JsonSchemaConst of(String value) {
    return new StringWrapper(value);
  }

  public static V1JsonSchemaConst of(Integer value) {
    return new IntegerWrapper(value);
  }

  public static V1JsonSchemaConst of(BigDecimal value) {
    return new BigDecimalWrapper(value);
  }

  public static V1JsonSchemaConst of(Boolean value) {
    return new BooleanWrapper(value);
  }

  @JsonSerialize(using = V1JsonSchemaConst.StringWrapper.Serializer.class)
  public static class StringWrapper implements V1JsonSchemaConst {
    private final String value;

    /**
     * Turn string value into string wrapper.
     * @param value
     */
    StringWrapper(String value) {
      this.value = value;
    }

    public String getValue() {
      return this.value;
    }

    static class Serializer extends JsonSerializer<StringWrapper> {
      @Override
      public void serialize(
        StringWrapper value,
        JsonGenerator gen,
        SerializerProvider provider
      ) throws IOException {
        // `writeObject` emits the plain string through the generator's codec rather than an object
        // with a `value` field, so output such as `"abc"` reads back through `Deserializer` as a
        // `StringWrapper`.
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(using = V1JsonSchemaConst.IntegerWrapper.Serializer.class)
  public static class IntegerWrapper implements V1JsonSchemaConst {
    private final Integer value;

    /**
     * Turn integer value into integer wrapper.
     * @param value
     */
    IntegerWrapper(Integer value) {
      this.value = value;
    }

    public Integer getValue() {
      return this.value;
    }

    static class Serializer extends JsonSerializer<IntegerWrapper> {
      @Override
      public void serialize(
        IntegerWrapper value,
        JsonGenerator gen,
        SerializerProvider provider
      ) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(using = V1JsonSchemaConst.BigDecimalWrapper.Serializer.class)
  public static class BigDecimalWrapper implements V1JsonSchemaConst {
    private final BigDecimal value;

    /**
     * Turn number value into number wrapper.
     * @param value
     */
    BigDecimalWrapper(BigDecimal value) {
      this.value = value;
    }

    public BigDecimal getValue() {
      return this.value;
    }

    static class Serializer extends JsonSerializer<BigDecimalWrapper> {
      @Override
      public void serialize(
        BigDecimalWrapper value,
        JsonGenerator gen,
        SerializerProvider provider
      ) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(using = V1JsonSchemaConst.BooleanWrapper.Serializer.class)
  public static class BooleanWrapper implements V1JsonSchemaConst {
    private final Boolean value;

    /**
     * Turn boolean value into boolean wrapper.
     * @param value
     */
    BooleanWrapper(Boolean value) {
      this.value = value;
    }

    public Boolean getValue() {
      return this.value;
    }

    static class Serializer extends JsonSerializer<BooleanWrapper> {
      @Override
      public void serialize(
        BooleanWrapper value,
        JsonGenerator gen,
        SerializerProvider provider
      ) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  class Deserializer extends JsonDeserializer<V1JsonSchemaConst> {

    private static final Logger LOGGER = Logger.getLogger(
      Deserializer.class.getName()
    );

    @Override
    public V1JsonSchemaConst deserialize(
      JsonParser jp,
      DeserializationContext ctxt
    ) throws IOException {
      // The value is read into a tree once so it can be inspected and re-read by several branches;
      // each branch then opens its own parser over that tree with the same codec.
      JsonNode tree = jp.readValueAsTree();

      if (tree.isTextual()) {
        // try-with-resources closes the sub-parser on every path. A failed conversion is logged
        // only at FINEST, and the code moves on to the next kind.
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          String value = parser.readValueAs(String.class);
          return new StringWrapper(value);
        } catch (Exception e) {
          LOGGER.finest(
            "Failed to deserialize oneOf String (error: " +
              e.getMessage() +
              ") (type: String)"
          );
        }
      }

      // `isInt` holds only for numbers stored as an int node. `7` becomes an `IntegerWrapper`,
      // while `5000000000` is a long node, skips this branch and becomes a `BigDecimalWrapper`
      // below. Testing `isNumber` before this branch would turn every integer into a
      // `BigDecimalWrapper`.
      if (tree.isInt()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          Integer value = parser.readValueAs(Integer.class);
          return new IntegerWrapper(value);
        } catch (Exception e) {
          LOGGER.finest(
            "Failed to deserialize oneOf Integer (error: " +
              e.getMessage() +
              ") (type: Integer)"
          );
        }
      }

      // This branch catches decimals such as `1.5` as well as integers too large for `int`.
      if (tree.isNumber()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          BigDecimal value = parser.readValueAs(BigDecimal.class);
          return new BigDecimalWrapper(value);
        } catch (Exception e) {
          LOGGER.finest(
            "Failed to deserialize oneOf BigDecimal (error: " +
              e.getMessage() +
              ") (type: BigDecimal)"
          );
        }
      }

      if (tree.isBoolean()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          Boolean value = parser.readValueAs(Boolean.class);
          return new BooleanWrapper(value);
        } catch (Exception e) {
          LOGGER.finest(
            "Failed to deserialize oneOf Boolean (error: " +
              e.getMessage() +
              ") (type: Boolean)"
          );
        }
      }

      // Reached for objects, arrays, and any node whose branch failed. The message embeds the
      // tree's text so the rejected input can be seen.
      throw new MitatecRuntimeException(
        String.format("Failed to deserialize json element: %s", tree)
      );
    }

    /**
     * Jackson calls this for a JSON null instead of `deserialize`, so a null const fails with a
     * mapping exception rather than becoming a wrapper holding null.
     */
    @Override
    public V1JsonSchemaConst getNullValue(DeserializationContext ctxt)
      throws JsonMappingException {
      throw new JsonMappingException(
        ctxt.getParser(),
        "V1JsonSchemaConst cannot be null"
      );
    }
  }
}
