/*
 * Vocabulary read from and written to JSON as "key" and "name"; key is marked non-null and name
 * nullable on their getters, and each setter returns this for chaining.
 */
package com.mitatec.model.terminology;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A vocabulary of concepts.
 */
public class V1Vocabulary {

  @JsonProperty("key")
  private String key;

  @JsonProperty("name")
  private String name;

  public V1Vocabulary setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1Vocabulary setName(String name) {
    this.name = name;
    return this;
  }

  @Nullable
  public String getName() {
    return name;
  }
}
