/*
 * Wraps a V1Relationship under the JSON key create, so the JSON key names the kind of operation. T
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
 * Creates a relationship.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1RelationshipOperationCreate<T> implements V1RelationshipOperation<T> {

  @JsonProperty("create")
  private V1Relationship<T> create;

  public V1RelationshipOperationCreate<T> setCreate(V1Relationship<T> create) {
    this.create = create;
    return this;
  }

  @Nonnull
  public V1Relationship<T> getCreate() {
    return create;
  }
}
