/*
 * Sends a list of resource operations under the JSON key operations, written in list order;
 * elements are V1ResourceOperation variants such as create, upsert and delete.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Resource operations applied together.
 */
public class BulkResourcesRequest {

  @JsonProperty("operations")
  private List<V1ResourceOperation> operations;

  public BulkResourcesRequest setOperations(List<V1ResourceOperation> operations) {
    this.operations = operations;
    return this;
  }

  @Nonnull
  public List<V1ResourceOperation> getOperations() {
    return operations;
  }
}
