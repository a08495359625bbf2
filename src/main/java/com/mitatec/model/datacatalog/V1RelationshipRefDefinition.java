/*
 * Names, in one required string, the partition collection at an end of a relationship; the setter
 * returns this for chaining.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * The collection at one end of a partition relationship.
 */
public class V1RelationshipRefDefinition {

  @JsonProperty("collection")
  private String collection;

  public V1RelationshipRefDefinition setCollection(String collection) {
    this.collection = collection;
    return this;
  }

  @Nonnull
  public String getCollection() {
    return collection;
  }
}
