/*
 * Request body that sends a list of vocabulary operations under the JSON key "operations"; the
 * setter keeps the given list as is and returns this for chaining.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Vocabulary operations applied together.
 */
public class BulkVocabulariesRequest {

  @JsonProperty("operations")
  private List<V1VocabularyOperation> operations;

  public BulkVocabulariesRequest setOperations(List<V1VocabularyOperation> operations) {
    this.operations = operations;
    return this;
  }

  @Nonnull
  public List<V1VocabularyOperation> getOperations() {
    return operations;
  }
}
