/*
 * Ties one source, named by the source string, to the property mappings that fill a partition
 * collection; each map entry is a simple, object or object-array mapping and may nest.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * How the properties of a source map to a partition collection.
 */
public class V1MDMPartitionPropertiesMapping {

  @JsonProperty("source")
  private String source;

  /**
   * Nullable here, though the nested mapping maps are marked non-null.
   */
  @JsonProperty("properties")
  private Map<String, V1MDMPartitionPropertyMapping> properties;

  public V1MDMPartitionPropertiesMapping setSource(String source) {
    this.source = source;
    return this;
  }

  @Nonnull
  public String getSource() {
    return source;
  }

  public V1MDMPartitionPropertiesMapping setProperties(Map<String, V1MDMPartitionPropertyMapping> properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public Map<String, V1MDMPartitionPropertyMapping> getProperties() {
    return properties;
  }
}
