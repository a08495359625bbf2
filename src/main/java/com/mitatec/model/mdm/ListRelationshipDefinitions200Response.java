/*
 * Wraps V1RelationshipDefinition entries under the JSON key data; this uses the mdm package's
 * definition class, not the registry package's class of the same name.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of MDM relationship definitions.
 */
public class ListRelationshipDefinitions200Response {

  @JsonProperty("data")
  private List<V1RelationshipDefinition> data;

  public ListRelationshipDefinitions200Response setData(List<V1RelationshipDefinition> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1RelationshipDefinition> getData() {
    return data;
  }
}
