/*
 * Represents a value that is either a list of relationships or a list of domain resources, each
 * held in its own wrapper class. Callers build one with the static factories. On output, each
 * wrapper's serializer writes the bare list. On input, the deserializer buffers the JSON, tries
 * the relationship list first and the domain resource list second, and wraps the first list that
 * binds. Any other input, or an array that fits neither, ends in a MitatecRuntimeException.
 */
package com.mitatec.model.datapartition;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.model.common.V1DomainResource;
import com.mitatec.model.common.V1Relationship;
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

@JsonDeserialize(using = V1DomainResourceWithIncludesAllOfIncludes.Deserializer.class)
public interface V1DomainResourceWithIncludesAllOfIncludes {
    /**
     * The wrapper keeps the given list reference as is; a null argument is accepted and stored.
     */
    static V1DomainResourceWithIncludesAllOfIncludes ofListOfV1Relationship(List<V1Relationship> value) {
        return new ListOfV1RelationshipWrapper(value);
    }
    static V1DomainResourceWithIncludesAllOfIncludes ofListOfV1DomainResource(List<V1DomainResource> value) {
        return new ListOfV1DomainResourceWrapper(value);
    }

    @JsonSerialize(using = ListOfV1RelationshipWrapper.Serializer.class)
    public class ListOfV1RelationshipWrapper implements V1DomainResourceWithIncludesAllOfIncludes {
        /**
         * getValue hands back this same reference, so changes made through the caller's list or
         * the returned one are seen by both.
         */
        private final List<V1Relationship> value;

        ListOfV1RelationshipWrapper(List<V1Relationship> value) {
            this.value = value;
        }

        public List<V1Relationship> getValue() {
            return value;
        }

        /**
         * Writes the list itself, not an object with a value field, so the output is the plain
         * JSON array that the deserializer below expects.
         */
        static class Serializer extends JsonSerializer<ListOfV1RelationshipWrapper> {
            @Override
            public void serialize(ListOfV1RelationshipWrapper value, JsonGenerator gen, SerializerProvider providers) throws IOException {
                gen.writeObject(value.getValue());
            }
        }
    }
    @JsonSerialize(using = ListOfV1DomainResourceWrapper.Serializer.class)
    public class ListOfV1DomainResourceWrapper implements V1DomainResourceWithIncludesAllOfIncludes {
        private final List<V1DomainResource> value;

        ListOfV1DomainResourceWrapper(List<V1DomainResource> value) {
            this.value = value;
        }

        public List<V1DomainResource> getValue() {
            return value;
        }

        /**
         * Same as the relationship wrapper's serializer: the domain resource list is written as a
         * bare array.
         */
        static class Serializer extends JsonSerializer<ListOfV1DomainResourceWrapper> {
            @Override
            public void serialize(ListOfV1DomainResourceWrapper value, JsonGenerator gen, SerializerProvider providers) throws IOException {
                gen.writeObject(value.getValue());
            }
        }
    }

    public class Deserializer extends JsonDeserializer<V1DomainResourceWithIncludesAllOfIncludes> {

        private static final Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

        @Override
        public V1DomainResourceWithIncludesAllOfIncludes deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            // Buffering the value as a tree lets the second attempt re-read it from the start
            // after the first one fails partway.
            JsonNode tree = jp.readValueAsTree();
            if(tree.isArray()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    // The TypeReference keeps the element type; reading with List.class would give
                    // a list of maps instead of V1Relationship objects.
                    List<V1Relationship> value = parser.readValueAs(new TypeReference<List<V1Relationship>>() {});
                    return new ListOfV1RelationshipWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf List<V1Relationship> " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "List<V1Relationship>" + ")");
                }
            }
            // Only arrays that failed to bind as relationships get here. An empty array [] always
            // binds in the first branch, so it comes back as a ListOfV1RelationshipWrapper even if
            // it was written from a ListOfV1DomainResourceWrapper.
            if(tree.isArray()) {
                try (JsonParser parser = tree.traverse(jp.getCodec())) {
                    List<V1DomainResource> value = parser.readValueAs(new TypeReference<List<V1DomainResource>>() {});
                    return new ListOfV1DomainResourceWrapper(value);
                } catch (Exception e) {
                    LOGGER.finest("Failed to deserialize oneOf List<V1DomainResource> " +
                        "(error: " + e.getMessage() + ")" + " (type: " + "List<V1DomainResource>" + ")");
                }
            }
            // Any non-array input, such as an object, string, or number, skips both branches and
            // fails here.
            throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
        }


        @Override
        public V1DomainResourceWithIncludesAllOfIncludes getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // A literal JSON null makes Jackson ask for this value, so null is rejected with a
            // mapping error.
            throw new JsonMappingException(ctxt.getParser(), "V1DomainResourceWithIncludesAllOfIncludes cannot be null");
        }

    }
}
