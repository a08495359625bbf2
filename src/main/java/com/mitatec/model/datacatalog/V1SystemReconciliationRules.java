/*
 * Holds reconciliation rules keyed by property name, as one V1ReconciliationRules variant.
 * JsonDeserializer.None makes Jackson bind it with its default bean deserializer rather than any
 * deserializer inherited from a supertype annotation.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Reconciliation by the system's rules, one per property.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1SystemReconciliationRules implements V1ReconciliationRules {

  /**
   * Each key is a property name mapped to its rule; the field stays null when the JSON has no
   * rules key.
   */
  @JsonProperty("rules")
  private Map<String, V1ReconciliationRule> rules;

  public V1SystemReconciliationRules setRules(Map<String, V1ReconciliationRule> rules) {
    this.rules = rules;
    return this;
  }

  @Nullable
  public Map<String, V1ReconciliationRule> getRules() {
    return rules;
  }
}
