/*
 * Maps the property names of one source onto a collection, as a string-to-string map next to the
 * source name.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * How the properties of a source map to a collection.
 */
public class V2PropertyMappings {

  @JsonProperty("source")
  private String source;

  /**
   * Keys and values are plain strings, and each key can appear only once, so one property maps to
   * at most one name.
   */
  @JsonProperty("properties")
  private Map<String, String> properties;

  public V2PropertyMappings setSource(String source) {
    this.source = source;
    return this;
  }

  @Nonnull
  public String getSource() {
    return source;
  }

  public V2PropertyMappings setProperties(Map<String, String> properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public Map<String, String> getProperties() {
    return properties;
  }
}
