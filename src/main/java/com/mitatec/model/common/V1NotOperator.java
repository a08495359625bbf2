/*
 * Negates one nested filter: its only field, under the JSON key not, holds any V1Operator, so a
 * not can wrap an or, a leaf operator or another not.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when its operator is not.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1NotOperator implements V1Operator {

  @JsonProperty("not")
  private V1Operator not;

  public V1NotOperator setNot(V1Operator not) {
    this.not = not;
    return this;
  }

  @Nonnull
  public V1Operator getNot() {
    return not;
  }
}
