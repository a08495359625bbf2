/*
 * Represents a JSON array of strings, numbers or booleans as one of three wrapper classes sharing
 * this interface, built through the static factories. Each wrapper has a serializer that writes
 * only its list, so the JSON shows the array and nothing about which wrapper produced it.
 * Deserializer turns the incoming value into a tree and tries String, BigDecimal and Boolean lists
 * in that order. It keeps the first read that does not throw and raises MitatecRuntimeException
 * when none fits.
 */
package com.mitatec.model.datapartition;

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

@JsonDeserialize(
    using = V1AnyOperatorAllOfAny.Deserializer.class
)
public interface V1AnyOperatorAllOfAny {
  /**
   * The wrapper constructors can't be called from outside this package, so these three methods are
   * how such values are made there.
   */
  public static V1AnyOperatorAllOfAny ofListOfString(List<String> listOfString) {
    return new V1AnyOperatorAllOfAny.ListOfStringWrapper(listOfString);
  }

  public static V1AnyOperatorAllOfAny ofListOfBigDecimal(List<BigDecimal> listOfBigDecimal) {
    return new V1AnyOperatorAllOfAny.ListOfBigDecimalWrapper(listOfBigDecimal);
  }

  public static V1AnyOperatorAllOfAny ofListOfBoolean(List<Boolean> listOfBoolean) {
    return new V1AnyOperatorAllOfAny.ListOfBooleanWrapper(listOfBoolean);
  }

  @JsonSerialize(
      using = V1AnyOperatorAllOfAny.ListOfStringWrapper.Serializer.class
  )
  public static class ListOfStringWrapper implements V1AnyOperatorAllOfAny {
    /**
     * The list reference passed in is kept as is; edits made to it afterwards are visible through
     * getValue and in the JSON written.
     */
    private final List<String> listOfString;

    ListOfStringWrapper(List<String> listOfString) {
      this.listOfString = listOfString;
    }

    public List<String> getValue() {
      return this.listOfString;
    }

    static class Serializer extends JsonSerializer<V1AnyOperatorAllOfAny.ListOfStringWrapper> {
      @Override
      public void serialize(V1AnyOperatorAllOfAny.ListOfStringWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1AnyOperatorAllOfAny.ListOfBigDecimalWrapper.Serializer.class
  )
  public static class ListOfBigDecimalWrapper implements V1AnyOperatorAllOfAny {
    private final List<BigDecimal> listOfBigDecimal;

    ListOfBigDecimalWrapper(List<BigDecimal> listOfBigDecimal) {
      this.listOfBigDecimal = listOfBigDecimal;
    }

    public List<BigDecimal> getValue() {
      return this.listOfBigDecimal;
    }

    static class Serializer extends JsonSerializer<V1AnyOperatorAllOfAny.ListOfBigDecimalWrapper> {
      @Override
      public void serialize(V1AnyOperatorAllOfAny.ListOfBigDecimalWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // Writes the numbers as a plain array, such as [3, 0.5]; if the list is empty, the output
        // [] reads back as a ListOfStringWrapper.
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1AnyOperatorAllOfAny.ListOfBooleanWrapper.Serializer.class
  )
  public static class ListOfBooleanWrapper implements V1AnyOperatorAllOfAny {
    private final List<Boolean> listOfBoolean;

    ListOfBooleanWrapper(List<Boolean> listOfBoolean) {
      this.listOfBoolean = listOfBoolean;
    }

    public List<Boolean> getValue() {
      return this.listOfBoolean;
    }

    static class Serializer extends JsonSerializer<V1AnyOperatorAllOfAny.ListOfBooleanWrapper> {
      @Override
      public void serialize(V1AnyOperatorAllOfAny.ListOfBooleanWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  /**
   * A failed attempt is caught, logged at FINEST and dropped. With default INFO logging, the only
   * trace left is the exception thrown at the end, which names the node but not the individual
   * causes.
   */
  public static class Deserializer extends JsonDeserializer<V1AnyOperatorAllOfAny> {
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    @Override
    public V1AnyOperatorAllOfAny deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // Reading into a tree consumes the input once; every branch then replays that tree through a
      // fresh parser from node.traverse, closed by try-with-resources.
      JsonNode node = jp.readValueAsTree();
      // String is attempted before the other types, for arrays of strings only, since Jackson's
      // default coercion would turn [2, false] into ["2", "false"]. [] is always a
      // ListOfStringWrapper.
      if (node.isArray() && node.valueStream().allMatch(JsonNode::isTextual)) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          List<String> deserialized = parser.readValueAs(new TypeReference<List<String>>() {
          });
          return new V1AnyOperatorAllOfAny.ListOfStringWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf List<String> (error: " + e.getMessage()
                          + ") (type: List<String>)");
        }
      }
      if (node.isArray()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          // An array like [4, -1.25] is accepted here; one containing a boolean makes this read
          // throw, and control moves on to the Boolean attempt.
          List<BigDecimal> deserialized = parser.readValueAs(new TypeReference<List<BigDecimal>>() {
          });
          return new V1AnyOperatorAllOfAny.ListOfBigDecimalWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf List<BigDecimal> (error: " + e.getMessage()
                          + ") (type: List<BigDecimal>)");
        }
      }
      if (node.isArray()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          // So [false, true] lands in ListOfBooleanWrapper only after failing as a BigDecimal
          // list.
          List<Boolean> deserialized = parser.readValueAs(new TypeReference<List<Boolean>>() {
          });
          return new V1AnyOperatorAllOfAny.ListOfBooleanWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf List<Boolean> (error: " + e.getMessage()
                          + ") (type: List<Boolean>)");
        }
      }
      // Any value that isn't an array, such as "x" or {}, skips every branch and ends here, as do
      // arrays that no list read accepts.
      throw new MitatecRuntimeException("Failed to deserialize json element: " + node);
    }

    @Override
    public V1AnyOperatorAllOfAny getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      throw new JsonMappingException(ctxt.getParser(), "V1AnyOperatorAllOfAny cannot be null");
    }
  }
}
