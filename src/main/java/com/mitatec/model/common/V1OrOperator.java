/*
 * Holds a disjunction filter: a list of nested V1Operator values under the JSON key or, each of
 * which may itself be an or, a not or a leaf operator such as match or lt.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Satisfied when one operator of the list is.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1OrOperator implements V1Operator {

  @JsonProperty("or")
  private List<V1Operator> or;

  public V1OrOperator setOr(List<V1Operator> or) {
    this.or = or;
    return this;
  }

  @Nonnull
  public List<V1Operator> getOr() {
    return or;
  }
}
