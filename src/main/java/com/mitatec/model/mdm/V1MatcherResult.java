/*
 * Holds one matcher's score as a boxed Double; unboxing it throws NullPointerException if it was
 * never set.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * The score of a matcher.
 */
public class V1MatcherResult {

  @JsonProperty("score")
  private Double score;

  public V1MatcherResult setScore(Double score) {
    this.score = score;
    return this;
  }

  @Nonnull
  public Double getScore() {
    return score;
  }
}
