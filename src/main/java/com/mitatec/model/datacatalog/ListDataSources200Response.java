/*
 * Wraps a list of data sources under the JSON key data, the body of a successful source listing;
 * the setter returns this for chaining.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of data sources.
 */
public class ListDataSources200Response {

  @JsonProperty("data")
  private List<V1DataSource> data;

  public ListDataSources200Response setData(List<V1DataSource> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1DataSource> getData() {
    return data;
  }
}
