/*
 * Wraps a V1DomainResource under the JSON key delete. It uses the raw V1DomainResource and
 * V1ResourceOperation types, so no properties type is bound, and JsonDeserializer.None keeps
 * Jackson on its default bean deserializer.
 */
package com.mitatec.model.registry;

import com.mitatec.model.common.V1DomainResource;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Deletes a resource, named by its resourceType and id.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1ResourceOperationDelete implements V1ResourceOperation {

  @JsonProperty("delete")
  private V1DomainResource delete;

  public V1ResourceOperationDelete setDelete(V1DomainResource delete) {
    this.delete = delete;
    return this;
  }

  @Nonnull
  public V1DomainResource getDelete() {
    return delete;
  }
}
