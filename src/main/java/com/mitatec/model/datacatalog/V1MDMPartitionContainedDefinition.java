/*
 * Defines a contained resource of a partition collection as a map from property name to
 * V1PropertyDefinition, each value a typed definition such as integer, markdown or reference.
 */
package com.mitatec.model.datacatalog;

import com.mitatec.model.common.V1PropertyDefinition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A contained resource of a partition collection.
 */
public class V1MDMPartitionContainedDefinition {

  @JsonProperty("properties")
  private Map<String, V1PropertyDefinition> properties;

  public V1MDMPartitionContainedDefinition setProperties(Map<String, V1PropertyDefinition> properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public Map<String, V1PropertyDefinition> getProperties() {
    return properties;
  }
}
