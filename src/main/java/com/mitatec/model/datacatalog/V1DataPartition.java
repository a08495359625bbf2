/*
 * Describes one data partition: a required key, an optional display name and a source config
 * saying where its data comes from, such as one data source or MDM collections and relationships.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A data partition of the catalog.
 */
public class V1DataPartition {

  @JsonProperty("key")
  private String key;

  @JsonProperty("name")
  private String name;

  /**
   * Declared as the interface, so the concrete config class is decided when the JSON is read.
   */
  @JsonProperty("sourceConfig")
  private V1DataPartitionSourceConfig sourceConfig;

  public V1DataPartition setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1DataPartition setName(String name) {
    this.name = name;
    return this;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public V1DataPartition setSourceConfig(V1DataPartitionSourceConfig sourceConfig) {
    this.sourceConfig = sourceConfig;
    return this;
  }

  @Nullable
  public V1DataPartitionSourceConfig getSourceConfig() {
    return sourceConfig;
  }
}
