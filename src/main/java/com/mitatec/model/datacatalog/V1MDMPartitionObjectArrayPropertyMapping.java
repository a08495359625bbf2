/*
 * Maps an array-of-objects property: sourceProperty names the source array, and items gives the
 * mapping for the fields of each element. Since an item may itself be an object or object-array
 * mapping, mappings can nest to any depth.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * An array of objects taken from a source property, each item mapped in turn.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MDMPartitionObjectArrayPropertyMapping implements V1MDMPartitionPropertyMapping {

  @JsonProperty("sourceProperty")
  private String sourceProperty;

  /**
   * Keyed by target property name, with one nested mapping per key.
   */
  @JsonProperty("items")
  private Map<String, V1MDMPartitionPropertyMapping> items;

  public V1MDMPartitionObjectArrayPropertyMapping setSourceProperty(String sourceProperty) {
    this.sourceProperty = sourceProperty;
    return this;
  }

  @Nonnull
  public String getSourceProperty() {
    return sourceProperty;
  }

  public V1MDMPartitionObjectArrayPropertyMapping setItems(Map<String, V1MDMPartitionPropertyMapping> items) {
    this.items = items;
    return this;
  }

  @Nonnull
  public Map<String, V1MDMPartitionPropertyMapping> getItems() {
    return items;
  }
}
