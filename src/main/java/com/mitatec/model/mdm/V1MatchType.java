package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How a record matched: on every property or on some.
 */
public enum V1MatchType {
  @JsonProperty("exact")
  EXACT,

  @JsonProperty("partial")
  PARTIAL
}
