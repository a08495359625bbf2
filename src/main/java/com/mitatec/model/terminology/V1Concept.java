/*
 * Concept read from and written to JSON as "code" and "display"; the getters mark code as non-null
 * and display as nullable, and each setter returns this for chaining.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A concept of a vocabulary.
 */
public class V1Concept {

  @JsonProperty("code")
  private String code;

  @JsonProperty("display")
  private String display;

  public V1Concept setCode(String code) {
    this.code = code;
    return this;
  }

  @Nonnull
  public String getCode() {
    return code;
  }

  public V1Concept setDisplay(String display) {
    this.display = display;
    return this;
  }

  @Nullable
  public String getDisplay() {
    return display;
  }
}
