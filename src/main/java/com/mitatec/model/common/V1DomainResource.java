/*
 * A generic envelope whose properties field takes whatever type T the caller resolves. For
 * example, executeAsync with V1DomainResource.class and innerType MyProps.class reads properties
 * as MyProps; without an inner type, Jackson reads a JSON object there as a Map. The setters
 * return the resource so calls chain.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A domain resource, with the caller's properties.
 */
public class V1DomainResource<T> {

  @JsonProperty("id")
  private String id;

  @JsonProperty("resourceType")
  private String resourceType;

  @JsonProperty("properties")
  private T properties;

  public V1DomainResource<T> setId(String id) {
    this.id = id;
    return this;
  }

  @Nonnull
  public String getId() {
    return id;
  }

  public V1DomainResource<T> setResourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  @Nullable
  public String getResourceType() {
    return resourceType;
  }

  public V1DomainResource<T> setProperties(T properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public T getProperties() {
    return properties;
  }
}
