/*
 * Holds one entry of a property rule's enum list, which is either a string or a number. The of
 * overloads wrap a value, and each wrapper's serializer writes only the bare value. The
 * Deserializer chooses the wrapper from the JSON token type: text becomes StringWrapper and a
 * number becomes BigDecimalWrapper. Any other token throws, and a JSON null is rejected.
 */
package com.mitatec.model.registry;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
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
import java.util.logging.Logger;

@JsonDeserialize(using = V1PropertyRuleEnumInner.Deserializer.class)
public interface V1PropertyRuleEnumInner {

	/**
	 * A bare of(null) does not compile because both overloads match; a typed null is stored as is.
	 */
	static V1PropertyRuleEnumInner of(String value) {
		return new StringWrapper(value);
	}

	static V1PropertyRuleEnumInner of(BigDecimal value) {
		return new BigDecimalWrapper(value);
	}

	@JsonSerialize(using = V1PropertyRuleEnumInner.StringWrapper.Serializer.class)
	class StringWrapper implements V1PropertyRuleEnumInner {

		private final String value;

		StringWrapper(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}

		static class Serializer extends JsonSerializer<V1PropertyRuleEnumInner.StringWrapper> {
			@Override
			public void serialize(V1PropertyRuleEnumInner.StringWrapper value, JsonGenerator gen, SerializerProvider provider)
					throws IOException {
				// Emits the string as a plain JSON string, so it reads back through the isTextual
				// branch.
				gen.writeObject(value.getValue());
			}
		}

	}

	@JsonSerialize(using = V1PropertyRuleEnumInner.BigDecimalWrapper.Serializer.class)
	class BigDecimalWrapper implements V1PropertyRuleEnumInner {

		private final BigDecimal value;

		BigDecimalWrapper(BigDecimal value) {
			this.value = value;
		}

		public BigDecimal getValue() {
			return this.value;
		}

		static class Serializer extends JsonSerializer<V1PropertyRuleEnumInner.BigDecimalWrapper> {
			@Override
			public void serialize(V1PropertyRuleEnumInner.BigDecimalWrapper value, JsonGenerator gen, SerializerProvider provider)
					throws IOException {
				// Emits the BigDecimal as a JSON number, so it reads back through the isNumber
				// branch.
				gen.writeObject(value.getValue());
			}
		}

	}

	class Deserializer extends JsonDeserializer<V1PropertyRuleEnumInner> {
		private final static Logger LOGGER = Logger.getLogger(Deserializer.class.getName());

		@SuppressWarnings("unused")
		@Override
		public V1PropertyRuleEnumInner deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
			JsonNode tree = jp.readValueAsTree();
			// Text and number tokens are distinct, so at most one branch applies; a quoted "5"
			// stays a StringWrapper.
			if (tree.isTextual()) {
				try (final JsonParser parser = tree.traverse(jp.getCodec())) {
					String value = parser.readValueAs(String.class);
					return new StringWrapper(value);
				} catch (Exception e) {
					LOGGER.finest("Failed to deserialize oneOf String (error: " + e.getMessage() + ") (type: String)");
				}
			}
			if (tree.isNumber()) {
				try (final JsonParser parser = tree.traverse(jp.getCodec())) {
					// Integers and decimals both land here; for example 3 and 2.5 each become a
					// BigDecimalWrapper.
					BigDecimal value = parser.readValueAs(BigDecimal.class);
					return new BigDecimalWrapper(value);
				} catch (Exception e) {
					LOGGER.finest("Failed to deserialize oneOf BigDecimal (error: " + e.getMessage() + ") (type: BigDecimal)");
				}
			}
			// Booleans, arrays and objects end here, since neither branch accepts them.
			throw new MitatecRuntimeException(String.format("Failed to deserialize json element: %s", tree));
		}

		@Override
		public V1PropertyRuleEnumInner getNullValue(DeserializationContext ctxt) throws JsonMappingException {
			// Jackson calls this for an explicit JSON null, so a null enum entry fails with
			// JsonMappingException.
			throw new JsonMappingException(ctxt.getParser(), "V1PropertyRuleEnumInner cannot be null");
		}
	}
}
