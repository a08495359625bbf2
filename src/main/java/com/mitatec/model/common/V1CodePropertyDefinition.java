/*
 * Describes a code-typed property, written as {"type":"code"}. The type is preset without a
 * setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type code.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1CodePropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant as "code"; only that string reads back into this enum.
     */
    @JsonProperty("code")
    CODE
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.CODE;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
