/*
 * Sends a list of relationship operations under the JSON key operations, written in list order;
 * elements are V1RelationshipOperation variants such as create, upsert and delete.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Relationship operations applied together.
 */
public class BulkRelationshipsRequest {

  @JsonProperty("operations")
  private List<V1RelationshipOperation> operations;

  public BulkRelationshipsRequest setOperations(List<V1RelationshipOperation> operations) {
    this.operations = operations;
    return this;
  }

  @Nonnull
  public List<V1RelationshipOperation> getOperations() {
    return operations;
  }
}
