/*
 * Wraps the properties of a contained resource to create. It is typed as Object, so Jackson writes
 * any bean or map it is given and reads JSON back as maps and lists.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * A contained resource to create.
 */
public class CreateContainedResourceRequest {

  @JsonProperty("properties")
  private Object properties;

  public CreateContainedResourceRequest setProperties(Object properties) {
    this.properties = properties;
    return this;
  }

  @Nonnull
  public Object getProperties() {
    return properties;
  }
}
