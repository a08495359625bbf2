/*
 * Describes a source profile by its key and a map of property definitions keyed by name, the same
 * V1PropertyDefinition type that V2MDMProfile uses.
 */
package com.mitatec.model.registry;

import com.mitatec.model.common.V1PropertyDefinition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A profile of a source: its property definitions.
 */
public class V1Profile {

  @JsonProperty("key")
  private String key;

  /**
   * Null when the JSON omits the key; because this is a Map, each property name appears at most
   * once.
   */
  @JsonProperty("properties")
  private Map<String, V1PropertyDefinition> properties;

  public V1Profile setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1Profile setProperties(Map<String, V1PropertyDefinition> properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public Map<String, V1PropertyDefinition> getProperties() {
    return properties;
  }
}
