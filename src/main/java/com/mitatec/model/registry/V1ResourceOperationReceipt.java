/*
 * Records the result of one resource operation in a bulk: the operation name, the resource type
 * and an id, all plain strings.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The receipt of one resource operation.
 */
public class V1ResourceOperationReceipt {

  @JsonProperty("operation")
  private String operation;

  @JsonProperty("resourceType")
  private String resourceType;

  @JsonProperty("id")
  private String id;

  public V1ResourceOperationReceipt setOperation(String operation) {
    this.operation = operation;
    return this;
  }

  @Nonnull
  public String getOperation() {
    return operation;
  }

  public V1ResourceOperationReceipt setResourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  @Nullable
  public String getResourceType() {
    return resourceType;
  }

  public V1ResourceOperationReceipt setId(String id) {
    this.id = id;
    return this;
  }

  @Nullable
  public String getId() {
    return id;
  }
}
