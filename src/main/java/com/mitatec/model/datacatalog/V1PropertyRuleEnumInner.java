/*
 * Holds one rule value that is either a string or a number, as StringWrapper or BigDecimalWrapper
 * behind a common interface. The of factories build a wrapper, and each wrapper serializes back to
 * its bare value. The Deserializer chooses the wrapper from the JSON token kind, so a value's kind
 * survives a round trip. Other kinds, and JSON null, are rejected.
 */
package com.mitatec.model.datacatalog;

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
   * The two of overloads differ by parameter type, but a call of(null) with a bare null literal
   * does not compile because both overloads apply.
   */
  static V1PropertyRuleEnumInner of(String value) {
      return new StringWrapper(value);
  }

  static V1PropertyRuleEnumInner of(BigDecimal value) {
      return new BigDecimalWrapper(value);
  }

  /**
   * Writes only the string, so StringWrapper("5") serializes as "5" and reads back as a
   * StringWrapper, not a number.
   */
  @JsonSerialize(using = StringWrapper.Serializer.class)
  public static class StringWrapper implements V1PropertyRuleEnumInner {
      private final String value;

      StringWrapper(String value) {
          this.value = value;
      }

      public String getValue() {
          return value;
      }

      static class Serializer extends JsonSerializer<StringWrapper> {

          @Override
          public void serialize(StringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
              gen.writeObject(value.getValue());
          }
      }
  }
  /**
   * Writes the BigDecimal as a JSON number, so of(new BigDecimal("5")) serializes as 5 and reads
   * back through the number branch.
   */
  @JsonSerialize(using = BigDecimalWrapper.Serializer.class)
  public static class BigDecimalWrapper implements V1PropertyRuleEnumInner {
      private final BigDecimal value;

      BigDecimalWrapper(BigDecimal value) {
          this.value = value;
      }

      public BigDecimal getValue() {
          return value;
      }

      static class Serializer extends JsonSerializer<BigDecimalWrapper> {

          @Override
          public void serialize(BigDecimalWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
              gen.writeObject(value.getValue());
          }
      }
  }




  public static class Deserializer extends JsonDeserializer<V1PropertyRuleEnumInner> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

      
        @Override
        public V1PropertyRuleEnumInner deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            JsonNode tree = jp.readValueAsTree();
        
    // Chosen only for JSON strings, so "5" becomes StringWrapper("5") while 5 goes to the number
    // branch.
    if (tree.isTextual()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                String value = parser.readValueAs(String.class);
                return new StringWrapper(value);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "String (error: " + e.getMessage() +  ") (type: String)");
        }
    }
    // Any JSON number, integral or decimal, ends up as a BigDecimal.
    if (tree.isNumber()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                BigDecimal value = parser.readValueAs(BigDecimal.class);
                return new BigDecimalWrapper(value);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "BigDecimal (error: " + e.getMessage() +  ") (type: BigDecimal)");
        }
    }
            
            // Reached for booleans, arrays and objects, since only strings and numbers have a
            // branch.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1PropertyRuleEnumInner getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A JSON null for this type is an error, not a wrapper holding null.
            throw new JsonMappingException(ctxt.getParser(), "V1PropertyRuleEnumInner cannot be null");
        }
    }
}
