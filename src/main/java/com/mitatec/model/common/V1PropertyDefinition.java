/*
 * Resolves a JSON object into one of twenty-four property-definition types by binding it against
 * each candidate class in turn and returning the first that succeeds. The input is buffered once
 * as a tree, so each attempt can re-read it from the start through its own parser. Every failed
 * attempt is logged at FINEST and passed over. Input that is not an object, or that no candidate
 * accepts, ends in a MitatecRuntimeException, and a JSON null is turned into a mapping error.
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
 * Points Jackson at the nested Deserializer for this type, because an interface cannot be bound
 * directly.
 */
@JsonDeserialize(using = V1PropertyDefinition.Deserializer.class)
public interface V1PropertyDefinition {
  class Deserializer extends JsonDeserializer<V1PropertyDefinition> {
    /**
     * Shared by all calls. It only receives FINEST messages, one for each candidate that failed.
     */
    private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

    /**
     * Tries the candidates from the top down, so the cost grows with position. An object that only
     * V1XhtmlPropertyDefinition accepts is parsed twenty-four times, once per candidate, before it
     * is returned.
     */
    @Override
    public V1PropertyDefinition deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // readValueAsTree consumes the whole current value from jp, leaving the outer parser at the
      // end of that value whatever happens below.
      JsonNode tree = jp.readValueAsTree();

      // The object check is evaluated again before each candidate, but the tree never changes. For
      // a non-object, every block is skipped and control falls through to the final throw.
      if (tree.isObject()) {
        // traverse with the codec of jp builds a new parser over the buffered tree, and
        // try-with-resources closes it whether the binding returns or throws.
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // The first candidate wins whenever it binds: if V1AddressPropertyDefinition accepts an
          // object, none of the twenty-three later classes is consulted.
          return parser.readValueAs(V1AddressPropertyDefinition.class);
        } catch (Exception e) {
          // The exception is logged and dropped so the chain can move on to the next class. Its
          // message is the only trace of why this type was rejected.
          LOGGER.finest("Failed to deserialize oneOf V1AddressPropertyDefinition (error: " + e.getMessage() + ") (type: V1AddressPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // V1ArrayPropertyDefinition is tried well before V1ObjectPropertyDefinition, so an
          // object both accept binds as the array definition.
          return parser.readValueAs(V1ArrayPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1ArrayPropertyDefinition (error: " + e.getMessage() + ") (type: V1ArrayPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1AttachmentPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1AttachmentPropertyDefinition (error: " + e.getMessage() + ") (type: V1AttachmentPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1BooleanPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1BooleanPropertyDefinition (error: " + e.getMessage() + ") (type: V1BooleanPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // V1CodePropertyDefinition comes before V1CodingPropertyDefinition, so swapping the two
          // blocks would change which type an object accepted by both yields.
          return parser.readValueAs(V1CodePropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1CodePropertyDefinition (error: " + e.getMessage() + ") (type: V1CodePropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1CodingPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1CodingPropertyDefinition (error: " + e.getMessage() + ") (type: V1CodingPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1ContactPointPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1ContactPointPropertyDefinition (error: " + e.getMessage() + ") (type: V1ContactPointPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // V1DatePropertyDefinition precedes V1DateTimePropertyDefinition and
          // V1InstantPropertyDefinition, so for input any of them would accept, the date type is
          // chosen.
          return parser.readValueAs(V1DatePropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1DatePropertyDefinition (error: " + e.getMessage() + ") (type: V1DatePropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1DateTimePropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1DateTimePropertyDefinition (error: " + e.getMessage() + ") (type: V1DateTimePropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // V1DecimalPropertyDefinition sits ahead of V1IntegerPropertyDefinition, so input both
          // accept yields the decimal definition, not the integer one.
          return parser.readValueAs(V1DecimalPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1DecimalPropertyDefinition (error: " + e.getMessage() + ") (type: V1DecimalPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1GeoPointPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1GeoPointPropertyDefinition (error: " + e.getMessage() + ") (type: V1GeoPointPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1HumanNamePropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1HumanNamePropertyDefinition (error: " + e.getMessage() + ") (type: V1HumanNamePropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1IdentifierPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1IdentifierPropertyDefinition (error: " + e.getMessage() + ") (type: V1IdentifierPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1InstantPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1InstantPropertyDefinition (error: " + e.getMessage() + ") (type: V1InstantPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1IntegerPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1IntegerPropertyDefinition (error: " + e.getMessage() + ") (type: V1IntegerPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1MarkdownPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1MarkdownPropertyDefinition (error: " + e.getMessage() + ") (type: V1MarkdownPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1ObjectPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1ObjectPropertyDefinition (error: " + e.getMessage() + ") (type: V1ObjectPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1PeriodPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1PeriodPropertyDefinition (error: " + e.getMessage() + ") (type: V1PeriodPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1ReferencePropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1ReferencePropertyDefinition (error: " + e.getMessage() + ") (type: V1ReferencePropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1SymbolPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1SymbolPropertyDefinition (error: " + e.getMessage() + ") (type: V1SymbolPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1TimePropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1TimePropertyDefinition (error: " + e.getMessage() + ") (type: V1TimePropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // V1UriPropertyDefinition is tried just before V1UrlPropertyDefinition, so an object
          // both accept resolves to the URI type.
          return parser.readValueAs(V1UriPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1UriPropertyDefinition (error: " + e.getMessage() + ") (type: V1UriPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1UrlPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1UrlPropertyDefinition (error: " + e.getMessage() + ") (type: V1UrlPropertyDefinition)");
        }
      }
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          // This is the last candidate: a failure here leaves no further attempt, and the method
          // proceeds to the throw below.
          return parser.readValueAs(V1XhtmlPropertyDefinition.class);
        } catch (Exception e) {
          LOGGER.finest("Failed to deserialize oneOf V1XhtmlPropertyDefinition (error: " + e.getMessage() + ") (type: V1XhtmlPropertyDefinition)");
        }
      }

      // The message carries the whole input tree as text. The individual binding errors appear
      // only in the FINEST log.
      throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
    }

    @Override
    public V1PropertyDefinition getNullValue(DeserializationContext ctxt) throws JsonMappingException {
      // Called by Jackson for a JSON null token. The exception is built from the context's parser,
      // which ties the error to where the null appeared.
      throw new JsonMappingException(ctxt.getParser(), "V1PropertyDefinition cannot be null");
    }
  }
}
