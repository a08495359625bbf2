/*
 * Pairs one identifier with the match results of the records that carry it, as the identifier
 * variant of the entity resolution preview response. JsonDeserializer.None makes Jackson bind it
 * with the default bean deserializer rather than one inherited from a supertype annotation.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The records that share an identifier.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1IdentifierHits implements V1EntityResolutionPreviewResponse {

  @JsonProperty("identifier")
  private String identifier;

  @JsonProperty("matches")
  private List<V1MatchResult> matches;

  public V1IdentifierHits setIdentifier(String identifier) {
    this.identifier = identifier;
    return this;
  }

  @Nonnull
  public String getIdentifier() {
    return identifier;
  }

  public V1IdentifierHits setMatches(List<V1MatchResult> matches) {
    this.matches = matches;
    return this;
  }

  /**
   * Null when the JSON has no matches key.
   */
  @Nullable
  public List<V1MatchResult> getMatches() {
    return matches;
  }
}
