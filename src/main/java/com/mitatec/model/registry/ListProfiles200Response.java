/*
 * Wraps the list of source profiles under the JSON key data; each V1Profile holds a key and its
 * property definitions.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A page of profiles.
 */
public class ListProfiles200Response {

  @JsonProperty("data")
  private List<V1Profile> data;

  public ListProfiles200Response setData(List<V1Profile> data) {
    this.data = data;
    return this;
  }

  @Nonnull
  public List<V1Profile> getData() {
    return data;
  }
}
