/*
 * Lists the resolution match results for records that share property values; it is the property
 * variant of the entity resolution preview response, beside V1IdentifierHits.
 * JsonDeserializer.None keeps Jackson on its default bean deserializer for this class.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * The records that share property values.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ResolutionPropertyHits implements V1EntityResolutionPreviewResponse {

  @JsonProperty("matches")
  private List<V1ResolutionMatchResult> matches;

  public V1ResolutionPropertyHits setMatches(List<V1ResolutionMatchResult> matches) {
    this.matches = matches;
    return this;
  }

  @Nonnull
  public List<V1ResolutionMatchResult> getMatches() {
    return matches;
  }
}
