/*
 * Request body that sends a list of concept operations under the JSON key "operations"; the setter
 * keeps the given list as is and returns this for chaining.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Concept operations applied together.
 */
public class BulkConceptsRequest {

  @JsonProperty("operations")
  private List<V1ConceptOperation> operations;

  public BulkConceptsRequest setOperations(List<V1ConceptOperation> operations) {
    this.operations = operations;
    return this;
  }

  @Nonnull
  public List<V1ConceptOperation> getOperations() {
    return operations;
  }
}
