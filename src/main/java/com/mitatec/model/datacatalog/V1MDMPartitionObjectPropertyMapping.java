/*
 * Maps an object property through a map from its property names to nested
 * V1MDMPartitionPropertyMapping values; unlike the array form it names no source property of its
 * own, so its children name theirs.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * An object property whose properties are mapped in turn.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MDMPartitionObjectPropertyMapping implements V1MDMPartitionPropertyMapping {

  /**
   * Marked non-null, unlike the nullable map of V1MDMPartitionPropertiesMapping.
   */
  @JsonProperty("properties")
  private Map<String, V1MDMPartitionPropertyMapping> properties;

  public V1MDMPartitionObjectPropertyMapping setProperties(Map<String, V1MDMPartitionPropertyMapping> properties) {
    this.properties = properties;
    return this;
  }

  @Nonnull
  public Map<String, V1MDMPartitionPropertyMapping> getProperties() {
    return properties;
  }
}
