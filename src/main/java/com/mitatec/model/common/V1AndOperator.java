/*
 * Groups operators as {"and":[...]}. Each element is itself a V1Operator, so "and", composite and
 * leaf operators can nest inside one another. An unset list is omitted when the operator is sent
 * through ApiClient.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Satisfied when every operator of the list is.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1AndOperator implements V1Operator {

  @JsonProperty("and")
  private List<V1Operator> and;

  public V1AndOperator setAnd(List<V1Operator> and) {
    this.and = and;
    return this;
  }

  @Nonnull
  public List<V1Operator> getAnd() {
    return and;
  }
}
