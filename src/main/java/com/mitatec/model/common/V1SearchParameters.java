/*
 * Holds a query's filter tree and paging values; all three fields are nullable, and setters return
 * this for chaining.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The filter and paging of a query.
 */
public class V1SearchParameters {

  /**
   * The root of the filter tree: any operator, including or and not nodes that nest others.
   */
  @JsonProperty("filter")
  private V1Operator filter;

  @JsonProperty("page")
  private Integer page;

  @JsonProperty("perPage")
  private Integer perPage;

  public V1SearchParameters setFilter(V1Operator filter) {
    this.filter = filter;
    return this;
  }

  @Nullable
  public V1Operator getFilter() {
    return filter;
  }

  public V1SearchParameters setPage(Integer page) {
    this.page = page;
    return this;
  }

  @Nullable
  public Integer getPage() {
    return page;
  }

  public V1SearchParameters setPerPage(Integer perPage) {
    this.perPage = perPage;
    return this;
  }

  @Nullable
  public Integer getPerPage() {
    return perPage;
  }
}
