/*
 * Holds a typed link between two resources: id, relationshipType, and from and to references in
 * the form Type/id, plus caller-defined properties of type T. Each field maps to the JSON key of
 * the same name, and each setter returns this so a relationship can be built in one chained
 * expression.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A relationship from one resource to another, given as references `Type/id`.
 */
public class V1Relationship<T> {

  @JsonProperty("id")
  private String id;

  @JsonProperty("relationshipType")
  private String relationshipType;

  /**
   * Stored as a plain string; nothing here checks the Type/id form or splits it.
   */
  @JsonProperty("from")
  private String from;

  @JsonProperty("to")
  private String to;

  @JsonProperty("properties")
  private T properties;

  public V1Relationship<T> setId(String id) {
    this.id = id;
    return this;
  }

  @Nonnull
  public String getId() {
    return id;
  }

  public V1Relationship<T> setRelationshipType(String relationshipType) {
    this.relationshipType = relationshipType;
    return this;
  }

  @Nullable
  public String getRelationshipType() {
    return relationshipType;
  }

  public V1Relationship<T> setFrom(String from) {
    this.from = from;
    return this;
  }

  @Nullable
  public String getFrom() {
    return from;
  }

  public V1Relationship<T> setTo(String to) {
    this.to = to;
    return this;
  }

  @Nullable
  public String getTo() {
    return to;
  }

  public V1Relationship<T> setProperties(T properties) {
    this.properties = properties;
    return this;
  }

  @Nullable
  public T getProperties() {
    return properties;
  }
}
