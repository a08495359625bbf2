/*
 * Models a JSON value that must be an array of strings, of numbers or of booleans, held as one of
 * three wrapper classes behind a common interface. Callers build values through the static
 * factories. Jackson writes each wrapper as its bare list through the wrapper's own serializer, so
 * no type tag appears in the output. Reading goes through Deserializer, which buffers the input as
 * a tree and tries the three list types in a fixed order, returning the first that succeeds.
 * Because the output carries no tag, a read picks the type from the array's contents, not from the
 * wrapper that wrote it.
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
    using = V1AllOperatorAllOfAll.Deserializer.class
)
public interface V1AllOperatorAllOfAll {
  /**
   * Code outside this package can't call the wrapper constructors, so it gets instances only
   * through these factories.
   */
  public static V1AllOperatorAllOfAll ofListOfString(List<String> listOfString) {
    return new V1AllOperatorAllOfAll.ListOfStringWrapper(listOfString);
  }

  public static V1AllOperatorAllOfAll ofListOfBigDecimal(List<BigDecimal> listOfBigDecimal) {
    return new V1AllOperatorAllOfAll.ListOfBigDecimalWrapper(listOfBigDecimal);
  }

  public static V1AllOperatorAllOfAll ofListOfBoolean(List<Boolean> listOfBoolean) {
    return new V1AllOperatorAllOfAll.ListOfBooleanWrapper(listOfBoolean);
  }

  @JsonSerialize(
      using = V1AllOperatorAllOfAll.ListOfStringWrapper.Serializer.class
  )
  public static class ListOfStringWrapper implements V1AllOperatorAllOfAll {
    /**
     * Keeps the caller's list as given, with no copy, so later changes to that list show in
     * getValue and in what is written.
     */
    private final List<String> listOfString;

    ListOfStringWrapper(List<String> listOfString) {
      this.listOfString = listOfString;
    }

    public List<String> getValue() {
      return this.listOfString;
    }

    static class Serializer extends JsonSerializer<V1AllOperatorAllOfAll.ListOfStringWrapper> {
      @Override
      public void serialize(V1AllOperatorAllOfAll.ListOfStringWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1AllOperatorAllOfAll.ListOfBigDecimalWrapper.Serializer.class
  )
  public static class ListOfBigDecimalWrapper implements V1AllOperatorAllOfAll {
    private final List<BigDecimal> listOfBigDecimal;

    ListOfBigDecimalWrapper(List<BigDecimal> listOfBigDecimal) {
      this.listOfBigDecimal = listOfBigDecimal;
    }

    public List<BigDecimal> getValue() {
      return this.listOfBigDecimal;
    }

    static class Serializer extends JsonSerializer<V1AllOperatorAllOfAll.ListOfBigDecimalWrapper> {
      @Override
      public void serialize(V1AllOperatorAllOfAll.ListOfBigDecimalWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // An empty list here is written as [], which Deserializer reads back as a
        // ListOfStringWrapper, not a ListOfBigDecimalWrapper.
        gen.writeObject(value.getValue());
      }
    }
  }

  @JsonSerialize(
      using = V1AllOperatorAllOfAll.ListOfBooleanWrapper.Serializer.class
  )
  public static class ListOfBooleanWrapper implements V1AllOperatorAllOfAll {
    private final List<Boolean> listOfBoolean;

    ListOfBooleanWrapper(List<Boolean> listOfBoolean) {
      this.listOfBoolean = listOfBoolean;
    }

    public List<Boolean> getValue() {
      return this.listOfBoolean;
    }

    static class Serializer extends JsonSerializer<V1AllOperatorAllOfAll.ListOfBooleanWrapper> {
      @Override
      public void serialize(V1AllOperatorAllOfAll.ListOfBooleanWrapper value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
      }
    }
  }

  /**
   * Each attempt that throws is caught, logged at FINEST and discarded. Under the default INFO
   * logging level, the only trace of a failed read is the final exception, which carries the node
   * but not the causes.
   */
  public static class Deserializer extends JsonDeserializer<V1AllOperatorAllOfAll> {
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    @Override
    public V1AllOperatorAllOfAll deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // The input stream can be consumed only once, so the whole value is read into a tree first,
      // and each attempt below opens its own parser over that tree.
      JsonNode node = jp.readValueAsTree();
      // Tried first, for arrays of strings only, since Jackson's default coercion would also read
      // numbers and booleans as strings: [1, true] would give ["1", "true"]. An empty array always
      // becomes a ListOfStringWrapper.
      if (node.isArray() && node.valueStream().allMatch(JsonNode::isTextual)) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          List<String> deserialized = parser.readValueAs(new TypeReference<List<String>>() {
          });
          return new V1AllOperatorAllOfAll.ListOfStringWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf List<String> (error: " + e.getMessage()
                          + ") (type: List<String>)");
        }
      }
      // Reached only if the array is not all strings; the same tree is read again from the start.
      if (node.isArray()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          // For example, [1, 2.5] is read here as two BigDecimal values; an array holding true
          // makes this read throw and falls through.
          List<BigDecimal> deserialized = parser.readValueAs(new TypeReference<List<BigDecimal>>() {
          });
          return new V1AllOperatorAllOfAll.ListOfBigDecimalWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf List<BigDecimal> (error: " + e.getMessage()
                          + ") (type: List<BigDecimal>)");
        }
      }
      // [true, false] reaches this branch only after the BigDecimal read has thrown.
      if (node.isArray()) {
        try (JsonParser parser = node.traverse(jp.getCodec())) {
          List<Boolean> deserialized = parser.readValueAs(new TypeReference<List<Boolean>>() {
          });
          return new V1AllOperatorAllOfAll.ListOfBooleanWrapper(deserialized);
        } catch (Exception e) {
          LOGGER.finest(
                  "Failed to deserialize oneOf List<Boolean> (error: " + e.getMessage()
                          + ") (type: List<Boolean>)");
        }
      }
      // Reached for any non-array value, such as {} or 7, and for arrays that none of the list
      // reads accept; the message includes the whole node.
      throw new MitatecRuntimeException("Failed to deserialize json element: " + node);
    }

    @Override
    public V1AllOperatorAllOfAll getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      throw new JsonMappingException(ctxt.getParser(), "V1AllOperatorAllOfAll cannot be null");
    }
  }
}
