/*
 * A filter operator written as a JSON object with property and gt keys. The setters return the
 * operator so calls chain, as in setProperty("age").setGt(...), and unset fields are omitted when
 * sent through ApiClient.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the property is greater than the value.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1GreaterThanOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("gt")
  private V1GreaterThanOperatorAllOfGt gt;

  public V1GreaterThanOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  /**
   * Holds the bound that the property must exceed; the operator itself does no comparison.
   */
  public V1GreaterThanOperator setGt(V1GreaterThanOperatorAllOfGt gt) {
    this.gt = gt;
    return this;
  }

  @Nonnull
  public V1GreaterThanOperatorAllOfGt getGt() {
    return gt;
  }
}
