/*
 * Concept operation written as an object whose only key is "update", holding a V1Concept; the None
 * deserializer annotation makes Jackson bind this class with its default bean logic, not a
 * supertype's deserializer.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Updates an existing concept.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ConceptOperationUpdate implements V1ConceptOperation {

  @JsonProperty("update")
  private V1Concept update;

  public V1ConceptOperationUpdate setUpdate(V1Concept update) {
    this.update = update;
    return this;
  }

  @Nonnull
  public V1Concept getUpdate() {
    return update;
  }
}
