/*
 * Concept operation written as an object whose only key is "upsert", holding a V1Concept; the None
 * deserializer annotation makes Jackson use its default bean binding here, not a supertype's
 * deserializer.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Creates or replaces a concept.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ConceptOperationUpsert implements V1ConceptOperation {

  @JsonProperty("upsert")
  private V1Concept upsert;

  public V1ConceptOperationUpsert setUpsert(V1Concept upsert) {
    this.upsert = upsert;
    return this;
  }

  @Nonnull
  public V1Concept getUpsert() {
    return upsert;
  }
}
