/*
 * Names one record by id and lists the property names on which it matched, read from the JSON keys
 * id and properties.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A record of a match and the properties that matched.
 */
public class V1RecordHighlighting {

  @JsonProperty("id")
  private String id;

  /**
   * Holds property names only, not their values; null when the JSON omits the key, so callers
   * check before iterating.
   */
  @JsonProperty("properties")
  private List<String> properties;

  public V1RecordHighlighting setId(String id) {
    this.id = id;
    return this;
  }

  @Nonnull
  public String getId() {
    return id;
  }

  public V1RecordHighlighting setProperties(List<String> properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public List<String> getProperties() {
    return properties;
  }
}
