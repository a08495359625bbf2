/*
 * Request body holding only the vocabulary name, written as JSON "name"; the setter returns this
 * for chaining.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * A vocabulary to create or replace.
 */
public class UpsertVocabularyRequest {

  @JsonProperty("name")
  private String name;

  public UpsertVocabularyRequest setName(String name) {
    this.name = name;
    return this;
  }

  @Nonnull
  public String getName() {
    return name;
  }
}
