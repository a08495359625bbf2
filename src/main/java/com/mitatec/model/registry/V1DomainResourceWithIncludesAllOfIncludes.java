/*
 * Models the includes value as one of two list shapes: a list of relationships or a list of domain
 * resources, each held in its own wrapper class. The static factories build the wrappers. Each
 * wrapper's serializer writes only the inner list, so the wrapper adds no JSON layer. The nested
 * Deserializer turns a JSON array back into a wrapper, and because both shapes are arrays it
 * decides by trying relationships first and domain resources second. A JSON null is rejected.
 */
package com.mitatec.model.registry;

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

/**
 * The collection of included resources.
 **/

@JsonDeserialize(using = V1DomainResourceWithIncludesAllOfIncludes.Deserializer.class)
public interface V1DomainResourceWithIncludesAllOfIncludes {

	static V1DomainResourceWithIncludesAllOfIncludes ofListOfV1Relationship(List<V1Relationship> value) {
		// The list is passed to the wrapper as given, with no check on its contents.
		return new ListOfV1RelationshipWrapper(value);
	}

	static V1DomainResourceWithIncludesAllOfIncludes ofListOfV1DomainResource(List<V1DomainResource> value) {
		return new ListOfV1DomainResourceWrapper(value);
	}

	@JsonSerialize(using = V1DomainResourceWithIncludesAllOfIncludes.ListOfV1RelationshipWrapper.Serializer.class)
	class ListOfV1RelationshipWrapper implements V1DomainResourceWithIncludesAllOfIncludes {

		/**
		 * Kept as received, not copied, and exposed as is by getValue.
		 */
		private final List<V1Relationship> value;

		ListOfV1RelationshipWrapper(List<V1Relationship> value) {
			this.value = value;
		}

		public List<V1Relationship> getValue() {
			return this.value;
		}

		static class Serializer extends JsonSerializer<V1DomainResourceWithIncludesAllOfIncludes.ListOfV1RelationshipWrapper> {
			@Override
			public void serialize(V1DomainResourceWithIncludesAllOfIncludes.ListOfV1RelationshipWrapper value, JsonGenerator gen, SerializerProvider provider)
					throws IOException {
				// Writes the bare list as a JSON array with no enclosing object, which is the
				// shape the Deserializer's array branches expect.
				gen.writeObject(value.getValue());
			}
		}

	}

	@JsonSerialize(using = V1DomainResourceWithIncludesAllOfIncludes.ListOfV1DomainResourceWrapper.Serializer.class)
	class ListOfV1DomainResourceWrapper implements V1DomainResourceWithIncludesAllOfIncludes {

		private final List<V1DomainResource> value;

		ListOfV1DomainResourceWrapper(List<V1DomainResource> value) {
			this.value = value;
		}

		public List<V1DomainResource> getValue() {
			return this.value;
		}

		static class Serializer extends JsonSerializer<V1DomainResourceWithIncludesAllOfIncludes.ListOfV1DomainResourceWrapper> {
			@Override
			public void serialize(V1DomainResourceWithIncludesAllOfIncludes.ListOfV1DomainResourceWrapper value, JsonGenerator gen, SerializerProvider provider)
					throws IOException {
				// As with the relationship wrapper, only the inner list reaches the output.
				gen.writeObject(value.getValue());
			}
		}

	}

	class Deserializer extends JsonDeserializer<V1DomainResourceWithIncludesAllOfIncludes> {
		private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

		@SuppressWarnings("unused")
		@Override
		public V1DomainResourceWithIncludesAllOfIncludes deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
			// Buffers the input as a tree so it can be parsed twice, once per candidate element
			// type.
			JsonNode tree = jp.readValueAsTree();
			if (tree.isArray()) {
				try (final JsonParser parser = tree.traverse(jp.getCodec())) {
					// The TypeReference keeps the element type at runtime; reading into a raw List
					// would yield generic maps instead of V1Relationship objects.
					List<V1Relationship> value = parser.readValueAs(new TypeReference<List<V1Relationship>>() {});
					// Any array that reads as relationships is returned here even if it would also
					// fit domain resources; an empty array therefore always becomes a
					// ListOfV1RelationshipWrapper.
					return new ListOfV1RelationshipWrapper(value);
				} catch (Exception e) {
					LOGGER.finest("Failed to deserialize oneOf List<V1Relationship> (error: " + e.getMessage() + ") (type: List<V1Relationship>)");
				}
			}
			// Reached only after the relationship read has thrown, or never if the input is not an
			// array.
			if (tree.isArray()) {
				try (final JsonParser parser = tree.traverse(jp.getCodec())) {
					List<V1DomainResource> value = parser.readValueAs(new TypeReference<List<V1DomainResource>>() {});
					return new ListOfV1DomainResourceWrapper(value);
				} catch (Exception e) {
					LOGGER.finest("Failed to deserialize oneOf List<V1DomainResource> (error: " + e.getMessage() + ") (type: List<V1DomainResource>)");
				}
			}
			// Thrown for non-array input, or when the elements fit neither type.
			throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
		}

		@Override
		public V1DomainResourceWithIncludesAllOfIncludes getNullValue(DeserializationContext ctxt) throws JsonMappingException {
			// An explicit JSON null fails here instead of becoming a null includes field.
			throw new JsonMappingException(ctxt.getParser(), "V1DomainResourceWithIncludesAllOfIncludes cannot be null");
		}
	}
}
