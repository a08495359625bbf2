/*
 * Describes a contactPoint-typed property, written as {"type":"contactPoint"}. The type is preset
 * without a setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type contactPoint.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ContactPointPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant in camel case as "contactPoint"; "CONTACT_POINT" would not read back.
     */
    @JsonProperty("contactPoint")
    CONTACT_POINT
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.CONTACT_POINT;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
