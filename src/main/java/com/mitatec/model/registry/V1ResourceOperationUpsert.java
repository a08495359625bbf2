/*
 * Wraps a V1DomainResource under the JSON key upsert, so the JSON key names the kind of operation.
 * T is the resource's properties type, and JsonDeserializer.None keeps Jackson on its default bean
 * deserializer.
 */
package com.mitatec.model.registry;

import com.mitatec.model.common.V1DomainResource;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Creates or replaces a resource.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ResourceOperationUpsert<T> implements V1ResourceOperation<T> {

  @JsonProperty("upsert")
  private V1DomainResource<T> upsert;

  public V1ResourceOperationUpsert<T> setUpsert(V1DomainResource<T> upsert) {
    this.upsert = upsert;
    return this;
  }

  @Nonnull
  public V1DomainResource<T> getUpsert() {
    return upsert;
  }
}
