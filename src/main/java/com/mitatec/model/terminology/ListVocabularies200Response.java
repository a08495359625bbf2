/*
 * Response page whose JSON "data" array is read into a list of V1Vocabulary; the setter returns
 * this so calls can be chained.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of vocabularies.
 */
public class ListVocabularies200Response {

  @JsonProperty("data")
  private List<V1Vocabulary> data;

  public ListVocabularies200Response setData(List<V1Vocabulary> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1Vocabulary> getData() {
    return data;
  }
}
