/*
 * Reports whether one resolver matched as a boxed Boolean; the @Nonnull mark is not enforced here,
 * so the getter returns whatever was set or read.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * Whether a resolver matched.
 */
public class V1ResolverResult {

  @JsonProperty("matched")
  private Boolean matched;

  public V1ResolverResult setMatched(Boolean matched) {
    this.matched = matched;
    return this;
  }

  @Nonnull
  public Boolean getMatched() {
    return matched;
  }
}
