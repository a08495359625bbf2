/*
 * Describes a date-typed property, written as {"type":"date"}. The type is preset without a
 * setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type date.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1DatePropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant as "date"; only that string reads back into this enum.
     */
    @JsonProperty("date")
    DATE
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.DATE;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
