/*
 * The same envelope as V1DomainResource plus an includes field. The two classes share no
 * supertype, so code handling both must treat them separately. As with the plain envelope, the
 * type of properties comes from the inner type passed to ApiClient.executeAsync, and the setters
 * return the resource for chaining.
 */
package com.mitatec.model.common;

import com.mitatec.model.registry.V1DomainResourceWithIncludesAllOfIncludes;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A domain resource with the relationships or resources asked for with includes.
 */
public class V1DomainResourceWithIncludes<T> {

  @JsonProperty("id")
  private String id;

  @JsonProperty("resourceType")
  private String resourceType;

  @JsonProperty("properties")
  private T properties;

  /**
   * Stays null when the response carries no includes key, which is why the getter is marked
   * Nullable. It is read into the registry package's includes type rather than a generic map.
   */
  @JsonProperty("includes")
  private V1DomainResourceWithIncludesAllOfIncludes includes;

  public V1DomainResourceWithIncludes<T> setId(String id) {
    this.id = id;
    return this;
  }

  @Nonnull
  public String getId() {
    return id;
  }

  public V1DomainResourceWithIncludes<T> setResourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  @Nullable
  public String getResourceType() {
    return resourceType;
  }

  public V1DomainResourceWithIncludes<T> setProperties(T properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public T getProperties() {
    return properties;
  }

  public V1DomainResourceWithIncludes<T> setIncludes(V1DomainResourceWithIncludesAllOfIncludes includes) {
    this.includes = includes;
    return this;
  }

  @Nullable
  public V1DomainResourceWithIncludesAllOfIncludes getIncludes() {
    return includes;
  }
}
