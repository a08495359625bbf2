/*
 * A filter operator written as a JSON object with property and all keys. The setters return the
 * operator so calls chain; through ApiClient, an unset field is left out of the JSON.
 * JsonDeserializer.None gives plain bean binding.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the array property holds all of the values.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1AllOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("all")
  private V1AllOperatorAllOfAll all;

  public V1AllOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1AllOperator setAll(V1AllOperatorAllOfAll all) {
    this.all = all;
    return this;
  }

  @Nonnull
  public V1AllOperatorAllOfAll getAll() {
    return all;
  }
}
