/*
 * Points reconciliation at a function through its key string; as one V1ReconciliationRules form it
 * is read with plain bean binding, like the operator and config classes.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Reconciliation by a workspace function.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MitatecFunctionReference implements V1ReconciliationRules {

  @JsonProperty("functionKey")
  private String functionKey;

  public V1MitatecFunctionReference setFunctionKey(String functionKey) {
    this.functionKey = functionKey;
    return this;
  }

  @Nonnull
  public String getFunctionKey() {
    return functionKey;
  }
}
