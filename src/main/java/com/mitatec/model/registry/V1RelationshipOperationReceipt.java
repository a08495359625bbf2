/*
 * Records the result of one relationship operation in a bulk: the operation name, the relationship
 * type and an id, all plain strings.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The receipt of one relationship operation.
 */
public class V1RelationshipOperationReceipt {

  @JsonProperty("operation")
  private String operation;

  @JsonProperty("relationshipType")
  private String relationshipType;

  @JsonProperty("id")
  private String id;

  public V1RelationshipOperationReceipt setOperation(String operation) {
    this.operation = operation;
    return this;
  }

  @Nonnull
  public String getOperation() {
    return operation;
  }

  public V1RelationshipOperationReceipt setRelationshipType(String relationshipType) {
    this.relationshipType = relationshipType;
    return this;
  }

  @Nullable
  public String getRelationshipType() {
    return relationshipType;
  }

  public V1RelationshipOperationReceipt setId(String id) {
    this.id = id;
    return this;
  }

  @Nullable
  public String getId() {
    return id;
  }
}
