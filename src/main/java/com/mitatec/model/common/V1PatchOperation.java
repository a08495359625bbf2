/*
 * Holds one JSON Patch style step as op, path and value, each bound by Jackson to the key of the
 * same name; setters return this for chaining.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One patch operation: op is add, replace or remove, path a JSON Pointer such as /properties/since.
 */
public class V1PatchOperation {

  @JsonProperty("op")
  private String op;

  @JsonProperty("path")
  private String path;

  /**
   * Typed as Object so any JSON value can be carried; getValue is the only getter marked nullable,
   * as in JSON Patch a remove step carries no value.
   */
  @JsonProperty("value")
  private Object value;

  public V1PatchOperation setOp(String op) {
    this.op = op;
    return this;
  }

  @Nonnull
  public String getOp() {
    return op;
  }

  public V1PatchOperation setPath(String path) {
    this.path = path;
    return this;
  }

  @Nonnull
  public String getPath() {
    return path;
  }

  public V1PatchOperation setValue(Object value) {
    this.value = value;
    return this;
  }

  @Nullable
  public Object getValue() {
    return value;
  }
}
