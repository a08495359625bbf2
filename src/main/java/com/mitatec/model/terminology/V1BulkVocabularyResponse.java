/*
 * Response that reads the JSON "processed" count of vocabulary operations into an Integer; the
 * setter returns this for chaining.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * How many vocabulary operations were applied.
 */
public class V1BulkVocabularyResponse {

  @JsonProperty("processed")
  private Integer processed;

  public V1BulkVocabularyResponse setProcessed(Integer processed) {
    this.processed = processed;
    return this;
  }

  @Nonnull
  public Integer getProcessed() {
    return processed;
  }
}
