package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The records to compare: each a map of property values, with an id.
 */
public class EntityResolutionPreviewRequest {

  @JsonProperty("records")
  private List<Map<String, Object>> records;

  public EntityResolutionPreviewRequest setRecords(List<Map<String, Object>> records) {
    this.records = records;
    return this;
  }

  @Nonnull
  public List<Map<String, Object>> getRecords() {
    return records;
  }
}
