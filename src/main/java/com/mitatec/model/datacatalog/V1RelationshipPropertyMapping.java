/*
 * Names the source property a relationship property is read from; unlike the MDM property mappings
 * it implements no interface, so it is bound as a plain bean.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * A relationship property taken from one source property.
 */
public class V1RelationshipPropertyMapping {

  @JsonProperty("sourceProperty")
  private String sourceProperty;

  public V1RelationshipPropertyMapping setSourceProperty(String sourceProperty) {
    this.sourceProperty = sourceProperty;
    return this;
  }

  @Nonnull
  public String getSourceProperty() {
    return sourceProperty;
  }
}
