/*
 * Vocabulary operation written as an object whose only key is "delete", holding a string; the None
 * deserializer annotation makes Jackson bind this class with its default bean logic, not a
 * deserializer declared on a supertype.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Deletes the vocabulary of a key.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1VocabularyOperationDelete implements V1VocabularyOperation {

  @JsonProperty("delete")
  private String delete;

  public V1VocabularyOperationDelete setDelete(String delete) {
    this.delete = delete;
    return this;
  }

  @Nonnull
  public String getDelete() {
    return delete;
  }
}
