/*
 * Wraps the properties of a contained resource to create or replace. It is typed as Object, so
 * Jackson writes any bean or map it is given and reads JSON back as maps and lists.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * A contained resource to create or replace.
 */
public class UpsertContainedResourceRequest {

  @JsonProperty("properties")
  private Object properties;

  public UpsertContainedResourceRequest setProperties(Object properties) {
    this.properties = properties;
    return this;
  }

  @Nonnull
  public Object getProperties() {
    return properties;
  }
}
