/*
 * Builds a partition from MDM data as two maps, collections and relationships, each keyed by a
 * name and holding a connection config; both maps are optional. It fills a data partition's
 * sourceConfig in the same way V1DataSourcePartitionConfig does.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A partition made from MDM collections and relationships.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MDMPartitionConfig implements V1DataPartitionSourceConfig {

  /**
   * Each key names an entry; Jackson by default fills the map as a LinkedHashMap, keeping the JSON
   * order.
   */
  @JsonProperty("collections")
  private Map<String, V1BaseMDMPartitionCollectionConnection> collections;

  @JsonProperty("relationships")
  private Map<String, V1BaseMDMPartitionRelationshipConnection> relationships;

  public V1MDMPartitionConfig setCollections(Map<String, V1BaseMDMPartitionCollectionConnection> collections) {
    this.collections = collections;
    return this;
  }

  @Nullable
  public Map<String, V1BaseMDMPartitionCollectionConnection> getCollections() {
    return collections;
  }

  public V1MDMPartitionConfig setRelationships(Map<String, V1BaseMDMPartitionRelationshipConnection> relationships) {
    this.relationships = relationships;
    return this;
  }

  @Nullable
  public Map<String, V1BaseMDMPartitionRelationshipConnection> getRelationships() {
    return relationships;
  }
}
