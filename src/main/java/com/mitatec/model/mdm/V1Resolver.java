package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A resolver of a resolution rule: the matchers that must agree.
 */
public class V1Resolver {

  @JsonProperty("matchers")
  private List<String> matchers;

  public V1Resolver setMatchers(List<String> matchers) {
    this.matchers = matchers;
    return this;
  }

  @Nonnull
  public List<String> getMatchers() {
    return matchers;
  }
}
