/*
 * Describes a coding-typed property, written as {"type":"coding"}. The type is preset without a
 * setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type coding.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1CodingPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant as "coding"; only that string reads back into this enum.
     */
    @JsonProperty("coding")
    CODING
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.CODING;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
