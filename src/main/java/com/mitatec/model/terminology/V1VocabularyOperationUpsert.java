/*
 * Vocabulary operation written as an object whose only key is "upsert", holding a V1Vocabulary;
 * the None deserializer annotation makes Jackson use its default bean binding here, not a
 * supertype's deserializer.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Creates or replaces a vocabulary.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1VocabularyOperationUpsert implements V1VocabularyOperation {

  @JsonProperty("upsert")
  private V1Vocabulary upsert;

  public V1VocabularyOperationUpsert setUpsert(V1Vocabulary upsert) {
    this.upsert = upsert;
    return this;
  }

  @Nonnull
  public V1Vocabulary getUpsert() {
    return upsert;
  }
}
