/*
 * Reads a file-transfer protocol from JSON by accepting only JSON objects and binding them to
 * `V1SFTPProtocol`, the single concrete type this deserializer returns. Arrays, scalars and
 * objects that fail to bind all end in `MitatecRuntimeException`, and JSON null is refused through
 * `getNullValue`.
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

@JsonDeserialize(using = V1FileProtocol.Deserializer.class)
public interface V1FileProtocol {

  class Deserializer extends JsonDeserializer<V1FileProtocol> {

    private static final Logger LOGGER = Logger.getLogger(
      Deserializer.class.getName()
    );

    @Override
    public V1FileProtocol deserialize(
      JsonParser jp,
      DeserializationContext ctxt
    ) throws IOException {
      JsonNode tree = jp.readValueAsTree();

      // The tree is re-read through a fresh parser that uses the caller's codec, so
      // `V1SFTPProtocol` binds with the same mapper settings. A binding failure is logged at
      // FINEST, and the code falls through to the throw.
      if (tree.isObject()) {
        try (JsonParser parser = tree.traverse(jp.getCodec())) {
          return parser.readValueAs(V1SFTPProtocol.class);
        } catch (Exception e) {
          LOGGER.finest(
            "Failed to deserialize oneOf V1SFTPProtocol (error: " +
              e.getMessage() +
              ") (type: V1SFTPProtocol)"
          );
        }
      }

      throw new MitatecRuntimeException(
        String.format("Failed to deserialize json element: %s", tree)
      );
    }

    /**
     * A JSON null never reaches `deserialize`; it lands here and fails as a mapping exception.
     */
    @Override
    public V1FileProtocol getNullValue(DeserializationContext ctxt)
      throws JsonMappingException {
      throw new JsonMappingException(
        ctxt.getParser(),
        "V1FileProtocol cannot be null"
      );
    }
  }
}
