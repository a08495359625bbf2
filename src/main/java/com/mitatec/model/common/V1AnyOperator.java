/*
 * A filter operator written as a JSON object with property and any keys. The setters return the
 * operator so calls chain, and an unset field is left out of the JSON sent by ApiClient.
 * JsonDeserializer.None gives plain bean binding.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the array property holds any of the values.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1AnyOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("any")
  private V1AnyOperatorAllOfAny any;

  public V1AnyOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1AnyOperator setAny(V1AnyOperatorAllOfAny any) {
    this.any = any;
    return this;
  }

  @Nonnull
  public V1AnyOperatorAllOfAny getAny() {
    return any;
  }
}
