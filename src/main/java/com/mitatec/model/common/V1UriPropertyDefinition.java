/*
 * Describes a uri property definition; its type field is preset to URI and only a getter is
 * offered.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type uri.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1UriPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Jackson maps this constant to and from the JSON string uri.
     */
    @JsonProperty("uri")
    URI
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.URI;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
