/*
 * Defines a relationship type by its key, with the collections at its from and to ends, each held
 * as a plain string.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A relationship definition between MDM collections.
 */
public class V1RelationshipDefinition {

  @JsonProperty("key")
  private String key;

  /**
   * Nothing here checks that from and to name existing collections, and either may be null.
   */
  @JsonProperty("from")
  private String from;

  @JsonProperty("to")
  private String to;

  public V1RelationshipDefinition setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1RelationshipDefinition setFrom(String from) {
    this.from = from;
    return this;
  }

  @Nullable
  public String getFrom() {
    return from;
  }

  public V1RelationshipDefinition setTo(String to) {
    this.to = to;
    return this;
  }

  @Nullable
  public String getTo() {
    return to;
  }
}
