/*
 * Carries the same fields as V1Relationship, id, relationshipType, from, to and properties of type
 * T, plus an includes object holding the resources asked for alongside the relationship. The two
 * classes share no code, so a field added to one must be added to the other by hand if their JSON
 * forms are to stay alike.
 */
package com.mitatec.model.common;

import com.mitatec.model.registry.V1DomainResourceWithIncludesAllOfIncludes;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A relationship with the resources asked for with includes.
 */
public class V1RelationshipWithIncludes<T> {

  @JsonProperty("id")
  private String id;

  @JsonProperty("relationshipType")
  private String relationshipType;

  @JsonProperty("from")
  private String from;

  @JsonProperty("to")
  private String to;

  @JsonProperty("properties")
  private T properties;

  /**
   * Typed with the registry package's V1DomainResourceWithIncludesAllOfIncludes, so relationships
   * and domain resources use one includes form; getIncludes is marked nullable, so callers should
   * expect no includes block.
   */
  @JsonProperty("includes")
  private V1DomainResourceWithIncludesAllOfIncludes includes;

  public V1RelationshipWithIncludes<T> setId(String id) {
    this.id = id;
    return this;
  }

  @Nonnull
  public String getId() {
    return id;
  }

  public V1RelationshipWithIncludes<T> setRelationshipType(String relationshipType) {
    this.relationshipType = relationshipType;
    return this;
  }

  @Nullable
  public String getRelationshipType() {
    return relationshipType;
  }

  public V1RelationshipWithIncludes<T> setFrom(String from) {
    this.from = from;
    return this;
  }

  @Nullable
  public String getFrom() {
    return from;
  }

  public V1RelationshipWithIncludes<T> setTo(String to) {
    this.to = to;
    return this;
  }

  @Nullable
  public String getTo() {
    return to;
  }

  public V1RelationshipWithIncludes<T> setProperties(T properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public T getProperties() {
    return properties;
  }

  public V1RelationshipWithIncludes<T> setIncludes(V1DomainResourceWithIncludesAllOfIncludes includes) {
    this.includes = includes;
    return this;
  }

  @Nullable
  public V1DomainResourceWithIncludesAllOfIncludes getIncludes() {
    return includes;
  }
}
