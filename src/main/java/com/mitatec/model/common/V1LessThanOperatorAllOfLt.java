/*
 * Holds the bound of a less-than operator, which may be a string, an integer or a decimal number,
 * behind one interface with one wrapper class per kind. The `of` overloads pick the wrapper from
 * the static Java type of the argument. Each wrapper's serializer writes only the raw inner value.
 * `Deserializer` turns a JSON value back into the matching wrapper by testing text, then int, then
 * any number. Booleans, objects, arrays and null are all refused.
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

@JsonDeserialize(using = V1LessThanOperatorAllOfLt.Deserializer.class)
public interface V1LessThanOperatorAllOfLt {

  /**
   * The wrapper constructors accept null without checking, so a null passed in here is later
   * written out as JSON null.
   */
  public static V1LessThanOperatorAllOfLt of(String value) {
    return new StringWrapper(value);
  }

  public static V1LessThanOperatorAllOfLt of(Integer value) {
    return new IntegerWrapper(value);
  }

  public static V1LessThanOperatorAllOfLt of(BigDecimal value) {
    return new BigDecimalWrapper(value);
  }

  @JsonSerialize(using = V1LessThanOperatorAllOfLt.StringWrapper.Serializer.class)
  public static class StringWrapper implements V1LessThanOperatorAllOfLt {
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
        // Writing only the inner value keeps the wrapper out of the JSON, so `"2024"` as text and
        // `2024` as a number stay distinct on the wire and come back as different wrappers.
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(using = V1LessThanOperatorAllOfLt.IntegerWrapper.Serializer.class)
  public static class IntegerWrapper implements V1LessThanOperatorAllOfLt {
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

  @JsonSerialize(using = V1LessThanOperatorAllOfLt.BigDecimalWrapper.Serializer.class)
  public static class BigDecimalWrapper implements V1LessThanOperatorAllOfLt {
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

  class Deserializer
    extends JsonDeserializer<V1LessThanOperatorAllOfLt> {

    private static final Logger LOGGER = Logger.getLogger(
      Deserializer.class.getName()
    );

    @Override
    public V1LessThanOperatorAllOfLt deserialize(
      JsonParser jp,
      DeserializationContext ctxt
    ) throws IOException {
      // The token is buffered as a tree so that several candidate kinds can each re-read it
      // through a fresh parser built with the caller's codec.
      JsonNode tree = jp.readValueAsTree();

      if (tree.isTextual()) {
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

      // The order matters here: `10` becomes an `IntegerWrapper`, a long such as `5000000000`
      // skips to the `isNumber` branch, and `0.5` also lands there as a `BigDecimalWrapper`.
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

      // Any numeric node not taken above ends up here, and `readValueAs(BigDecimal.class)` keeps
      // its full precision.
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

      // Unlike `V1JsonSchemaConst`, there is no boolean branch, so `true` reaches this throw.
      // Conversion errors from the branches above are only logged at FINEST before it.
      throw new MitatecRuntimeException(
        String.format("Failed to deserialize json element: %s", tree)
      );
    }

    /**
     * Invoked for JSON null, so a null bound is rejected with a mapping exception instead of being
     * wrapped.
     */
    @Override
    public V1LessThanOperatorAllOfLt getNullValue(DeserializationContext ctxt)
      throws JsonMappingException {
      throw new JsonMappingException(
        ctxt.getParser(),
        "V1LessThanOperatorAllOfLt cannot be null"
      );
    }
  }
}
