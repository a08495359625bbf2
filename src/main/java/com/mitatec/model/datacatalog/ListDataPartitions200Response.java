/*
 * Wraps a list of data partitions under the JSON key data, the body of a successful partition
 * listing; the setter returns this for chaining.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of data partitions.
 */
public class ListDataPartitions200Response {

  @JsonProperty("data")
  private List<V1DataPartition> data;

  public ListDataPartitions200Response setData(List<V1DataPartition> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1DataPartition> getData() {
    return data;
  }
}
