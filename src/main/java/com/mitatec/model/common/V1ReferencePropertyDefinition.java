/*
 * Describes a reference property definition whose type field starts as REFERENCE; with no setter,
 * only Jackson binding can set it to anything else.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type reference.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ReferencePropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Jackson writes and reads this constant as the JSON string reference.
     */
    @JsonProperty("reference")
    REFERENCE
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.REFERENCE;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
