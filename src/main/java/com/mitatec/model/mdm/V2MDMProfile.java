/*
 * Gives a collection's property definitions keyed by property name, using the shared
 * V1PropertyDefinition type from the common package, the same type V1Profile uses for a source
 * profile.
 */
package com.mitatec.model.mdm;

import com.mitatec.model.common.V1PropertyDefinition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The profile of an MDM collection: its property definitions.
 */
public class V2MDMProfile {

  @JsonProperty("properties")
  private Map<String, V1PropertyDefinition> properties;

  public V2MDMProfile setProperties(Map<String, V1PropertyDefinition> properties) {
    this.properties = properties;
    return this;
  }

  @Nonnull
  public Map<String, V1PropertyDefinition> getProperties() {
    return properties;
  }
}
