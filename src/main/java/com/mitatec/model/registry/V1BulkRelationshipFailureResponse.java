/*
 * Carries the error messages of a refused relationship bulk as a list of strings. It is the
 * failure variant of V1BulkRelationshipResponse, beside the success variant that holds a bulkId,
 * and JsonDeserializer.None binds it with Jackson's default bean deserializer.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A bulk of relationship operations that was refused, with why.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1BulkRelationshipFailureResponse implements V1BulkRelationshipResponse {

  @JsonProperty("errors")
  private List<String> errors;

  public V1BulkRelationshipFailureResponse setErrors(List<String> errors) {
    this.errors = errors;
    return this;
  }

  @Nonnull
  public List<String> getErrors() {
    return errors;
  }
}
