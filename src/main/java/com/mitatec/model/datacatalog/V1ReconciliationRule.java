/*
 * Holds the reconciliation strategy for one property as a single required string, bound to the
 * JSON key strategy; the setter chains.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;

/**
 * How the values of one property are reconciled.
 */
public class V1ReconciliationRule {

  @JsonProperty("strategy")
  private String strategy;

  public V1ReconciliationRule setStrategy(String strategy) {
    this.strategy = strategy;
    return this;
  }

  @Nonnull
  public String getStrategy() {
    return strategy;
  }
}
