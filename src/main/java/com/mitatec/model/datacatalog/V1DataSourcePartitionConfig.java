/*
 * Builds a partition from a single data source, given by the key string sourceKey; as a
 * V1DataPartitionSourceConfig it fills a data partition's sourceConfig slot, and its setter
 * chains.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A partition made from one data source.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1DataSourcePartitionConfig implements V1DataPartitionSourceConfig {

  @JsonProperty("sourceKey")
  private String sourceKey;

  public V1DataSourcePartitionConfig setSourceKey(String sourceKey) {
    this.sourceKey = sourceKey;
    return this;
  }

  @Nonnull
  public String getSourceKey() {
    return sourceKey;
  }
}
