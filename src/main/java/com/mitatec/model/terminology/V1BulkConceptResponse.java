/*
 * Response that reads the JSON "processed" count into an Integer; the setter returns this so calls
 * can be chained.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * How many concept operations were applied.
 */
public class V1BulkConceptResponse {

  @JsonProperty("processed")
  private Integer processed;

  public V1BulkConceptResponse setProcessed(Integer processed) {
    this.processed = processed;
    return this;
  }

  @Nonnull
  public Integer getProcessed() {
    return processed;
  }
}
