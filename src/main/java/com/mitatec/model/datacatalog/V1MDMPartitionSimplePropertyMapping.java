/*
 * The leaf of the property-mapping tree: it names one source property and holds no nested
 * mappings, and can sit inside object, object-array or top-level properties maps.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property taken from one source property.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MDMPartitionSimplePropertyMapping implements V1MDMPartitionPropertyMapping {

  @JsonProperty("sourceProperty")
  private String sourceProperty;

  public V1MDMPartitionSimplePropertyMapping setSourceProperty(String sourceProperty) {
    this.sourceProperty = sourceProperty;
    return this;
  }

  @Nonnull
  public String getSourceProperty() {
    return sourceProperty;
  }
}
