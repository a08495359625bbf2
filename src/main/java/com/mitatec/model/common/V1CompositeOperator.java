/*
 * Applies an inner operator to an array property, written as
 * {"property":"items","composite":{...}}. The inner value can be any V1Operator, including another
 * composite or an "and" group. The setters chain, and fields left unset are omitted when sent
 * through ApiClient.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when some element of the array property satisfies its operator.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1CompositeOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("composite")
  private V1Operator composite;

  public V1CompositeOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  /**
   * Takes the operator that each array element is tested against.
   */
  public V1CompositeOperator setComposite(V1Operator composite) {
    this.composite = composite;
    return this;
  }

  @Nonnull
  public V1Operator getComposite() {
    return composite;
  }
}
