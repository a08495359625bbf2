/*
 * Holds a rule value that is either a string or a number, wrapped so that both kinds share one
 * type, and maps it to and from a bare JSON string or number. Reading picks the wrapper from the
 * kind of JSON node, with no trial binding of classes. A JSON null reads as Java null.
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

@JsonDeserialize(using = V1PropertyRuleEnumInner.Deserializer.class)
public interface V1PropertyRuleEnumInner {
  /**
   * The wrapper constructors are package-private, so code elsewhere creates values through these
   * two factories. of("kg") gives a StringWrapper, and of(new BigDecimal("2.5")) gives a
   * BigDecimalWrapper.
   */
  static V1PropertyRuleEnumInner of(String value) {
    return new StringWrapper(value);
  }
  static V1PropertyRuleEnumInner of(BigDecimal value) {
    return new BigDecimalWrapper(value);
  }

  @JsonSerialize(using = StringWrapper.Serializer.class)
  class StringWrapper implements V1PropertyRuleEnumInner {
    private final String value;

    StringWrapper(String value) {
      this.value = value;
    }

    public String getValue() { return this.value; }

    /**
     * Writes only the wrapped string, so of("kg") serializes as the JSON string "kg" rather than
     * as an object with a value field, which matches what the deserializer reads back.
     */
    static class Serializer extends JsonSerializer<StringWrapper> {
      @Override
      public void serialize(StringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(using = BigDecimalWrapper.Serializer.class)
  class BigDecimalWrapper implements V1PropertyRuleEnumInner {
    private final BigDecimal value;

    BigDecimalWrapper(BigDecimal value) {
      this.value = value;
    }

    public BigDecimal getValue() { return this.value; }

    static class Serializer extends JsonSerializer<BigDecimalWrapper> {
      @Override
      public void serialize(BigDecimalWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Emits the number itself, so the numeric form round-trips: a JSON 3 reads into a
        // BigDecimalWrapper and is written back as a JSON number.
        gen.writeObject(value.getValue());
      }
    }
  }

  class Deserializer extends JsonDeserializer<V1PropertyRuleEnumInner> {
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    @Override
    public V1PropertyRuleEnumInner deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      JsonNode tree = jp.readValueAsTree();

      // Dispatch is by node kind. Textual nodes become StringWrapper, and numeric nodes, integer
      // or decimal, become BigDecimalWrapper. Booleans, arrays and objects match neither check and
      // reach the throw.
      if (tree.isTextual()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          String value = parser.readValueAs(String.class);
          return new StringWrapper(value);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf String (error: " + e.getMessage() + ") (type: String)");
        }
      }
      if (tree.isNumber()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          BigDecimal value = parser.readValueAs(BigDecimal.class);
          return new BigDecimalWrapper(value);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf BigDecimal (error: " + e.getMessage() + ") (type: BigDecimal)");
        }
      }

      throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
    }

    @Override
    public V1PropertyRuleEnumInner getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      // Unlike the operator and property-definition deserializers, this one accepts a JSON null: a
      // field holding it reads as a null reference, not as a wrapper.
      return null;
    }
  }
}
