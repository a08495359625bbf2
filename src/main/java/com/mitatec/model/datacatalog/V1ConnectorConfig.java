/*
 * Reads a connector configuration from JSON by accepting only JSON objects and binding them to
 * `V1FileConnectorConfig`, the one concrete type this deserializer can return. Any other JSON
 * shape, or an object that fails to bind, ends in `MitatecRuntimeException`. An explicit JSON null
 * is refused through `getNullValue`.
 */
package com.mitatec.model.datacatalog;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

@JsonDeserialize(using = V1ConnectorConfig.Deserializer.class)
public interface V1ConnectorConfig {

  class Deserializer extends JsonDeserializer<V1ConnectorConfig> {

    private static final Logger LOGGER = Logger.getLogger(
      Deserializer.class.getName()
    );

    @Override
    public V1ConnectorConfig deserialize(
      JsonParser jp,
      DeserializationContext ctxt
    ) throws IOException {
      JsonNode tree = jp.readValueAsTree();

      // When binding the object fails, the cause is logged only at FINEST and the code falls
      // through to the generic exception, so the original error message is lost at normal log
      // levels.
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1FileConnectorConfig.class);
        } catch (Exception e) {
          LOGGER.finest(
            "Failed to deserialize oneOf V1FileConnectorConfig (error: " +
              e.getMessage() +
              ") (type: V1FileConnectorConfig)"
          );
        }
      }

      throw new MitatecRuntimeException(
        String.format("Failed to deserialize json element: %s", tree)
      );
    }

    /**
     * Jackson routes a JSON null here instead of to `deserialize`, so a null config always fails
     * with a mapping exception.
     */
    @Override
    public V1ConnectorConfig getNullValue(DeserializationContext ctxt)
      throws JsonMappingException {
      throw new JsonMappingException(
        ctxt.getParser(),
        "V1ConnectorConfig cannot be null"
      );
    }
  }
}
