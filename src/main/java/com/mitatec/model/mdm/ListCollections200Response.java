/*
 * Wraps the list of V1Collection objects found under the JSON key data, as returned for a listing
 * of collections.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of MDM collections.
 */
public class ListCollections200Response {

  @JsonProperty("data")
  private List<V1Collection> data;

  public ListCollections200Response setData(List<V1Collection> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1Collection> getData() {
    return data;
  }
}
