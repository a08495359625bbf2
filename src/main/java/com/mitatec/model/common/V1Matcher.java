/*
 * Holds a resolution-rule matcher as one string field, type, bound to JSON by Jackson; the setter
 * returns this for chaining.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * A matcher of a resolution rule.
 */
public class V1Matcher {

  @JsonProperty("type")
  private String type;

  public V1Matcher setType(String type) {
    this.type = type;
    return this;
  }

  @Nonnull
  public String getType() {
    return type;
  }
}
