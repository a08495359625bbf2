/*
 * Reads a pipeline processor given as a JSON object, trying the segmenter type first and the
 * vectorizer type second. Each attempt re-parses the same buffered tree, so the first attempt
 * failing does not disturb the second. An object the segmenter type accepts always comes back as a
 * segmenter, even if it would also fit the vectorizer type.
 */
package com.mitatec.model.registry;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.logging.Logger;

@JsonDeserialize(using = V1PipelineProcessor.Deserializer.class)
public interface V1PipelineProcessor {

    class Deserializer extends JsonDeserializer<V1PipelineProcessor> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1PipelineProcessor deserialize(JsonParser jp, DeserializationContext ctxt)
                throws IOException {
            JsonNode tree = jp.readValueAsTree();
            // Arrays, strings, numbers and booleans fail this check, skip both attempts and reach
            // the exception below.
            if (tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    return parser.readValueAs(V1PipelineSegmenterProcessor.class);
                } catch (Exception e) {
                    // The segmenter error is logged only at FINEST and discarded before the
                    // vectorizer attempt, so it will not show at default logging levels.
                    LOGGER.finest(
                            "Failed to deserialize oneOf V1PipelineSegmenterProcessor (error: "
                                    + e.getMessage()
                                    + ") (type: V1PipelineSegmenterProcessor)");
                }
            }
            if (tree.isObject()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    // Reached only when binding to the segmenter type threw.
                    return parser.readValueAs(V1PipelineVectorizerProcessor.class);
                } catch (Exception e) {
                    LOGGER.finest(
                            "Failed to deserialize oneOf V1PipelineVectorizerProcessor (error: "
                                    + e.getMessage()
                                    + ") (type: V1PipelineVectorizerProcessor)");
                }
            }
            // Thrown when the input is not an object or when neither processor type could bind it;
            // the message includes the JSON text.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }

        @Override
        public V1PipelineProcessor getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A JSON null processor is rejected with a mapping error rather than yielding null.
            throw new JsonMappingException(ctxt.getParser(), "V1PipelineProcessor cannot be null");
        }
    }
}
