/*
 * Describes an integer property definition; its single field, type, starts as INTEGER and has no
 * setter, so only Jackson binding can change it.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type integer.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1IntegerPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Jackson writes and reads this constant as the JSON string integer.
     */
    @JsonProperty("integer")
    INTEGER
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.INTEGER;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
