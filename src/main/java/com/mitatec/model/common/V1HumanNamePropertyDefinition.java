/*
 * Describes a humanName-typed property, written as {"type":"humanName"}. The type is preset
 * without a setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type humanName.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1HumanNamePropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant in camel case as "humanName"; "HUMAN_NAME" would not read back.
     */
    @JsonProperty("humanName")
    HUMAN_NAME
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.HUMAN_NAME;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
