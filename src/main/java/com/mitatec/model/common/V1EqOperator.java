/*
 * A filter operator written as a JSON object with property and eq keys. The setters return the
 * operator so calls chain, and an unset field is omitted when sent through ApiClient.
 * JsonDeserializer.None gives plain bean binding.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the property equals the value.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1EqOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("eq")
  private V1EqOperatorAllOfEq eq;

  public V1EqOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1EqOperator setEq(V1EqOperatorAllOfEq eq) {
    this.eq = eq;
    return this;
  }

  @Nonnull
  public V1EqOperatorAllOfEq getEq() {
    return eq;
  }
}
