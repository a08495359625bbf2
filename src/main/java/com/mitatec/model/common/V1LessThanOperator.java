/*
 * Holds a less-than filter: the name of the property to compare and, under the JSON key lt, the
 * bound it is compared against. Chained setters fill both fields.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the property is less than the value.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1LessThanOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  /**
   * The bound's JSON form is whatever V1LessThanOperatorAllOfLt maps to; the setter stores the
   * reference it is given.
   */
  @JsonProperty("lt")
  private V1LessThanOperatorAllOfLt lt;

  public V1LessThanOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1LessThanOperator setLt(V1LessThanOperatorAllOfLt lt) {
    this.lt = lt;
    return this;
  }

  @Nonnull
  public V1LessThanOperatorAllOfLt getLt() {
    return lt;
  }
}
