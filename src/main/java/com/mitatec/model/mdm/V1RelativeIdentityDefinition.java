/*
 * Pairs a relative identity collection key with its config. The config is typed by the
 * V1RelativeIdentityDefinitionConfig interface, and the sequence config is one implementation of
 * it.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A relative identity collection.
 */
public class V1RelativeIdentityDefinition {

  @JsonProperty("key")
  private String key;

  /**
   * Null when the JSON has no config key.
   */
  @JsonProperty("config")
  private V1RelativeIdentityDefinitionConfig config;

  public V1RelativeIdentityDefinition setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1RelativeIdentityDefinition setConfig(V1RelativeIdentityDefinitionConfig config) {
    this.config = config;
    return this;
  }

  @Nullable
  public V1RelativeIdentityDefinitionConfig getConfig() {
    return config;
  }
}
