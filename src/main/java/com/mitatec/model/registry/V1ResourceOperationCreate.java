/*
 * Wraps a V1DomainResource under the JSON key create, so the JSON key names the kind of operation.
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
 * Creates a resource.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ResourceOperationCreate<T> implements V1ResourceOperation<T> {

  @JsonProperty("create")
  private V1DomainResource<T> create;

  public V1ResourceOperationCreate<T> setCreate(V1DomainResource<T> create) {
    this.create = create;
    return this;
  }

  @Nonnull
  public V1DomainResource<T> getCreate() {
    return create;
  }
}
