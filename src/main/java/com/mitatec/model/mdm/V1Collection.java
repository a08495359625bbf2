/*
 * Describes one collection by its key and display name, plus the resolution rules that apply to
 * it; setters chain by returning this.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An MDM collection.
 */
public class V1Collection {

  @JsonProperty("key")
  private String key;

  @JsonProperty("name")
  private String name;

  /**
   * Keeps the rules in the order Jackson reads them from the JSON array; the field stays null when
   * the key is absent.
   */
  @JsonProperty("resolutionRules")
  private List<V1ResolutionRule> resolutionRules;

  public V1Collection setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1Collection setName(String name) {
    this.name = name;
    return this;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public V1Collection setResolutionRules(List<V1ResolutionRule> resolutionRules) {
    this.resolutionRules = resolutionRules;
    return this;
  }

  @Nullable
  public List<V1ResolutionRule> getResolutionRules() {
    return resolutionRules;
  }
}
