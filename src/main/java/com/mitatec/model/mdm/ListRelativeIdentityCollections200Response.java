/*
 * Wraps relative identity collections under the JSON key data; each entry is a
 * V1RelativeIdentityDefinition, a key plus a config, not a V1Collection.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of relative identity collections.
 */
public class ListRelativeIdentityCollections200Response {

  @JsonProperty("data")
  private List<V1RelativeIdentityDefinition> data;

  public ListRelativeIdentityCollections200Response setData(List<V1RelativeIdentityDefinition> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1RelativeIdentityDefinition> getData() {
    return data;
  }
}
