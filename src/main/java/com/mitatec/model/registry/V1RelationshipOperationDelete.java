/*
 * Wraps a V1Relationship under the JSON key delete. It uses the raw V1Relationship and
 * V1RelationshipOperation types, so no properties type is bound, and JsonDeserializer.None keeps
 * Jackson on its default bean deserializer.
 */
package com.mitatec.model.registry;

import com.mitatec.model.common.V1Relationship;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Deletes a relationship, named by its relationshipType and id.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1RelationshipOperationDelete implements V1RelationshipOperation {

  @JsonProperty("delete")
  private V1Relationship delete;

  public V1RelationshipOperationDelete setDelete(V1Relationship delete) {
    this.delete = delete;
    return this;
  }

  @Nonnull
  public V1Relationship getDelete() {
    return delete;
  }
}
