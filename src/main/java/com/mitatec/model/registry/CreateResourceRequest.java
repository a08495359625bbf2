/*
 * Carries the properties of a resource to create, with an optional id, serialized under the JSON
 * keys id and properties.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A resource to create; without an id the server gives one.
 */
public class CreateResourceRequest {

  @JsonProperty("id")
  private String id;

  /**
   * Typed as Object, so any bean or map is written as JSON; reading it back yields maps and lists,
   * not the original bean type.
   */
  @JsonProperty("properties")
  private Object properties;

  public CreateResourceRequest setId(String id) {
    this.id = id;
    return this;
  }

  @Nullable
  public String getId() {
    return id;
  }

  public CreateResourceRequest setProperties(Object properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public Object getProperties() {
    return properties;
  }
}
