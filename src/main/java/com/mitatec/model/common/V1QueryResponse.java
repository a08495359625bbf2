/*
 * Wraps the documents a query returned under the JSON key data; T is the document type the caller
 * picks, so one class serves any document shape.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * The documents that a query found.
 */
public class V1QueryResponse<T> {

  @JsonProperty("data")
  private List<T> data;

  public V1QueryResponse<T> setData(List<T> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<T> getData() {
    return data;
  }
}
