/*
 * Describes an identifier-typed property, written as {"type":"identifier"}. The type is preset
 * without a setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type identifier.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1IdentifierPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant as "identifier"; only that string reads back into this enum.
     */
    @JsonProperty("identifier")
    IDENTIFIER
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.IDENTIFIER;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
