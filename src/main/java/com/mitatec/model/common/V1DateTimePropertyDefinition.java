/*
 * Describes a dateTime-typed property, written as {"type":"dateTime"}. The type is preset without
 * a setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type dateTime.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1DateTimePropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant in camel case as "dateTime"; other spellings fail to read.
     */
    @JsonProperty("dateTime")
    DATE_TIME
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.DATE_TIME;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
