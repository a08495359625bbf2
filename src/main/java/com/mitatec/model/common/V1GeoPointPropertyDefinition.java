/*
 * Describes a geoPoint-typed property, written as {"type":"geoPoint"}. The type is preset without
 * a setter, and JsonDeserializer.None has Jackson bind this class as a plain bean.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type geoPoint.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1GeoPointPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Writes the constant in camel case as "geoPoint"; "GEO_POINT" would not read back.
     */
    @JsonProperty("geoPoint")
    GEO_POINT
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.GEO_POINT;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
