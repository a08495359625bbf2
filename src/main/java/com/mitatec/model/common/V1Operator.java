/*
 * Turns a JSON value into one of twelve concrete operator types by trial. The whole value is
 * buffered as a tree, then bound against each candidate class in a fixed order, and the first
 * class that binds without throwing is returned. Failed attempts are logged at FINEST and skipped.
 * Only a value that is not a JSON object, or that no candidate accepts, ends in a
 * MitatecRuntimeException. A JSON null is rejected outright rather than mapped to a Java null.
 */
package com.mitatec.model.common;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Makes Jackson use the nested Deserializer when reading V1Operator, since the interface itself
 * has nothing to bind into.
 */
@JsonDeserialize(using = V1Operator.Deserializer.class)
public interface V1Operator {
  class Deserializer extends JsonDeserializer<V1Operator> {
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    @Override
    public V1Operator deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // The parser reads forward only once, so the value is buffered as a tree here. Each attempt
      // below opens a fresh parser over that tree with the same codec, so it can re-read it from
      // the start.
      JsonNode tree = jp.readValueAsTree();

      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // Order decides the result. An object that V1AndOperator binds without error is returned
          // here, and later candidates such as V1OrOperator are never tried for it, so moving a
          // block changes which type callers receive.
          return parser.readValueAs(V1AndOperator.class);
        } catch (Exception e) {
          // Any exception, including runtime ones, is swallowed. FINEST messages are not printed
          // at the default logging level, so a mismatch is silent unless every candidate fails.
          LOGGER.finest("Failed to deserialize oneOf V1AndOperator (error: " + e.getMessage() + ") (type: V1AndOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1OrOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1OrOperator (error: " + e.getMessage() + ") (type: V1OrOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1AllOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1AllOperator (error: " + e.getMessage() + ") (type: V1AllOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1AnyOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1AnyOperator (error: " + e.getMessage() + ") (type: V1AnyOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1CompositeOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1CompositeOperator (error: " + e.getMessage() + ") (type: V1CompositeOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1EqOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1EqOperator (error: " + e.getMessage() + ") (type: V1EqOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1KNNOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1KNNOperator (error: " + e.getMessage() + ") (type: V1KNNOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1GeoDistanceOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1GeoDistanceOperator (error: " + e.getMessage() + ") (type: V1GeoDistanceOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1GreaterThanOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1GreaterThanOperator (error: " + e.getMessage() + ") (type: V1GreaterThanOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1LessThanOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1LessThanOperator (error: " + e.getMessage() + ") (type: V1LessThanOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1MatchOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1MatchOperator (error: " + e.getMessage() + ") (type: V1MatchOperator)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1NotOperator.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1NotOperator (error: " + e.getMessage() + ") (type: V1NotOperator)");
        }
      }

      // Reached when the input is not a JSON object, since an array, string or number never enters
      // any block, or when all twelve bindings threw. The message embeds the full JSON text of the
      // input.
      throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
    }

    @Override
    public V1Operator getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      // Jackson asks for this value when the input token is JSON null. Throwing here makes a null
      // operator a mapping error instead of a null field.
      throw new JsonMappingException(ctxt.getParser(), "V1Operator cannot be null");
    }
  }
}
