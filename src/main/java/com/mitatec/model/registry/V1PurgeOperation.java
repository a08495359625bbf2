/*
 * Records one purge by its id, the resource type it targets and a status string, all plain strings
 * read from JSON.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A purge of every resource of one type in a source.
 */
public class V1PurgeOperation {

  @JsonProperty("id")
  private String id;

  @JsonProperty("resourceType")
  private String resourceType;

  /**
   * Kept as the raw string, so no set of states is checked here.
   */
  @JsonProperty("status")
  private String status;

  public V1PurgeOperation setId(String id) {
    this.id = id;
    return this;
  }

  @Nullable
  public String getId() {
    return id;
  }

  public V1PurgeOperation setResourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  @Nonnull
  public String getResourceType() {
    return resourceType;
  }

  public V1PurgeOperation setStatus(String status) {
    this.status = status;
    return this;
  }

  @Nullable
  public String getStatus() {
    return status;
  }
}
