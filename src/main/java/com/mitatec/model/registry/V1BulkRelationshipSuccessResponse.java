/*
 * Returns the bulkId of an accepted relationship bulk, a field that V1BulkRelationshipResult also
 * has. As a V1BulkRelationshipResponse variant, it is bound by Jackson's default bean deserializer
 * through JsonDeserializer.None.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A bulk of relationship operations that was accepted.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1BulkRelationshipSuccessResponse implements V1BulkRelationshipResponse {

  @JsonProperty("bulkId")
  private String bulkId;

  public V1BulkRelationshipSuccessResponse setBulkId(String bulkId) {
    this.bulkId = bulkId;
    return this;
  }

  @Nonnull
  public String getBulkId() {
    return bulkId;
  }
}
