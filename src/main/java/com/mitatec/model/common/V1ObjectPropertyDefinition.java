/*
 * Describes an object property definition; type starts as OBJECT and no setter exists, so it
 * differs from the default only through Jackson binding.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type object.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ObjectPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * With default Jackson settings, any type string other than object fails to bind, since this
     * is the enum's only constant.
     */
    @JsonProperty("object")
    OBJECT
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.OBJECT;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
