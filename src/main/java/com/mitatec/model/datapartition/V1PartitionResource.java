/*
 * Carries one partition resource as JSON: its id, its type, properties of the caller-chosen type
 * T, and the included related data. Setters return this, so a resource can be built in one chained
 * expression.
 */
package com.mitatec.model.datapartition;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A resource of a data partition collection, with its includes.
 */
public class V1PartitionResource<T> {

  @JsonProperty("id")
  private String id;

  @JsonProperty("resourceType")
  private String resourceType;

  /**
   * T is erased at runtime, so Jackson can bind properties to T only when the caller supplies the
   * full generic type; otherwise it builds plain maps and lists.
   */
  @JsonProperty("properties")
  private T properties;

  @JsonProperty("includes")
  private V1DomainResourceWithIncludesAllOfIncludes includes;

  public V1PartitionResource<T> setId(String id) {
    this.id = id;
    return this;
  }

  @Nonnull
  public String getId() {
    return id;
  }

  public V1PartitionResource<T> setResourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  @Nullable
  public String getResourceType() {
    return resourceType;
  }

  public V1PartitionResource<T> setProperties(T properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public T getProperties() {
    return properties;
  }

  public V1PartitionResource<T> setIncludes(V1DomainResourceWithIncludesAllOfIncludes includes) {
    this.includes = includes;
    return this;
  }

  @Nullable
  public V1DomainResourceWithIncludesAllOfIncludes getIncludes() {
    return includes;
  }
}
