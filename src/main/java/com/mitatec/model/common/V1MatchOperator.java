/*
 * Holds a text-match filter as two strings: the property to test and, under the JSON key match,
 * the text to test it against. Setters return this for chaining.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the text property matches the text.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MatchOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  /**
   * Stored as given; this class does no trimming or escaping.
   */
  @JsonProperty("match")
  private String match;

  public V1MatchOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1MatchOperator setMatch(String match) {
    this.match = match;
    return this;
  }

  @Nonnull
  public String getMatch() {
    return match;
  }
}
