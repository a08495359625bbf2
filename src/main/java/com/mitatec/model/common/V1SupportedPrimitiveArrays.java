/*
 * Holds a JSON array whose elements are all strings, all integers or all doubles, as one of three
 * wrapper classes behind a common interface. Callers build a value with the static factories, and
 * each wrapper's serializer writes its list back out as a plain JSON array. On input, the
 * Deserializer reads the node once and tries List<String>, then List<Integer>, then List<Double>,
 * keeping the first that succeeds. Anything else, including JSON null, ends in an exception.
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
import java.util.List;
import java.util.logging.Logger;

@JsonDeserialize(using = V1SupportedPrimitiveArrays.Deserializer.class)
public interface V1SupportedPrimitiveArrays {
    

  /**
   * Each factory has its own name because List<String>, List<Integer> and List<Double> erase to
   * the same type, so three overloads named "of" would not compile.
   */
  static V1SupportedPrimitiveArrays ofListOfString(List<String> value) {
      return new ListOfStringWrapper(value);
  }

  static V1SupportedPrimitiveArrays ofListOfInteger(List<Integer> value) {
      return new ListOfIntegerWrapper(value);
  }

  static V1SupportedPrimitiveArrays ofListOfDouble(List<Double> value) {
      return new ListOfDoubleWrapper(value);
  }

  /**
   * The serializer writes only the wrapped list, so ofListOfString(List.of("a", "b")) comes out as
   * ["a","b"] and not as an object with a value field, which matches what the Deserializer reads
   * back.
   */
  @JsonSerialize(using = ListOfStringWrapper.Serializer.class)
  public static class ListOfStringWrapper implements V1SupportedPrimitiveArrays {
      private final List<String> value;

      /**
       * The constructor is package-private, so code outside the package goes through the
       * factories. It keeps the caller's list reference as given.
       */
      ListOfStringWrapper(List<String> value) {
          this.value = value;
      }

      public List<String> getValue() {
          return value;
      }

      static class Serializer extends JsonSerializer<ListOfStringWrapper> {

          @Override
          public void serialize(ListOfStringWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
              gen.writeObject(value.getValue());
          }
      }
  }
  @JsonSerialize(using = ListOfIntegerWrapper.Serializer.class)
  public static class ListOfIntegerWrapper implements V1SupportedPrimitiveArrays {
      private final List<Integer> value;

      ListOfIntegerWrapper(List<Integer> value) {
          this.value = value;
      }

      public List<Integer> getValue() {
          return value;
      }

      static class Serializer extends JsonSerializer<ListOfIntegerWrapper> {

          @Override
          public void serialize(ListOfIntegerWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
              gen.writeObject(value.getValue());
          }
      }
  }
  @JsonSerialize(using = ListOfDoubleWrapper.Serializer.class)
  public static class ListOfDoubleWrapper implements V1SupportedPrimitiveArrays {
      private final List<Double> value;

      ListOfDoubleWrapper(List<Double> value) {
          this.value = value;
      }

      public List<Double> getValue() {
          return value;
      }

      static class Serializer extends JsonSerializer<ListOfDoubleWrapper> {

          @Override
          public void serialize(ListOfDoubleWrapper value, JsonGenerator gen, SerializerProvider provider) throws IOException {
              gen.writeObject(value.getValue());
          }
      }
  }




  public static class Deserializer extends JsonDeserializer<V1SupportedPrimitiveArrays> {
        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

      
        @Override
        public V1SupportedPrimitiveArrays deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // The stream parser only moves forward, so the value is buffered once as a tree and
            // each candidate below re-reads it from the start.
            JsonNode tree = jp.readValueAsTree();
        
    // Candidates are tried in order and the first that reads without error wins, so List<String>
    // takes precedence. The String and Integer lists are tried only for elements of their own
    // kind, as Jackson would coerce numbers to text and cut decimals to integers. An empty array [] becomes an empty
    // ListOfStringWrapper here.
    if (tree.isArray() && tree.valueStream().allMatch(JsonNode::isTextual)) {
        try {
            // traverse gives a fresh parser over the buffered tree, and try-with-resources closes
            // it. A failed read is only logged at FINEST, and control moves on to the next
            // candidate.
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                List<String> value = parser.readValueAs(new TypeReference<List<String>>(){});
                return new ListOfStringWrapper(value);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "List<String> (error: " + e.getMessage() +  ") (type: List<String>)");
        }
    }
    // Reached only when every element is an integral number, for example [1, 2] becomes
    // ListOfIntegerWrapper([1, 2]). An element outside int range makes this read fail, and the
    // array falls through to the Double list.
    if (tree.isArray() && tree.valueStream().allMatch(JsonNode::isIntegralNumber)) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                List<Integer> value = parser.readValueAs(new TypeReference<List<Integer>>(){});
                return new ListOfIntegerWrapper(value);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "List<Integer> (error: " + e.getMessage() +  ") (type: List<Integer>)");
        }
    }
    // Catch-all for any array still unmatched, such as a mix of integers and decimals: [1, 2.5]
    // becomes ListOfDoubleWrapper([1.0, 2.5]).
    if (tree.isArray()) {
        try {
            try (JsonParser parser = tree.traverse(jp.getCodec())) {
                List<Double> value = parser.readValueAs(new TypeReference<List<Double>>(){});
                return new ListOfDoubleWrapper(value);
            }
        } catch (Exception e) {
            LOGGER.finest("Failed to deserialize oneOf " + "List<Double> (error: " + e.getMessage() +  ") (type: List<Double>)");
        }
    }
            
            // Reached for non-arrays such as {"a":1} or "x", and for arrays no candidate could
            // read. The message carries the tree text but none of the logged candidate errors.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1SupportedPrimitiveArrays getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            throw new JsonMappingException(ctxt.getParser(), "V1SupportedPrimitiveArrays cannot be null");
        }
    }
}
