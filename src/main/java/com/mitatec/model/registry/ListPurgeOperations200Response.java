/*
 * Wraps the purge operations under the JSON key data; each V1PurgeOperation gives an id, the
 * purged resource type and a status string.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of purge operations.
 */
public class ListPurgeOperations200Response {

  @JsonProperty("data")
  private List<V1PurgeOperation> data;

  public ListPurgeOperations200Response setData(List<V1PurgeOperation> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1PurgeOperation> getData() {
    return data;
  }
}
