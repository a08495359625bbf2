/*
 * Wraps a V1Relationship under the JSON key upsert, so the JSON key names the kind of operation. T
 * is the relationship's properties type, and JsonDeserializer.None keeps Jackson on its default
 * bean deserializer.
 */
package com.mitatec.model.registry;

import com.mitatec.model.common.V1Relationship;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Creates or replaces a relationship.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1RelationshipOperationUpsert<T> implements V1RelationshipOperation<T> {

  @JsonProperty("upsert")
  private V1Relationship<T> upsert;

  public V1RelationshipOperationUpsert<T> setUpsert(V1Relationship<T> upsert) {
    this.upsert = upsert;
    return this;
  }

  @Nonnull
  public V1Relationship<T> getUpsert() {
    return upsert;
  }
}
