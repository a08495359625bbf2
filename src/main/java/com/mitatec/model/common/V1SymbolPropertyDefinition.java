/*
 * Describes a symbol property definition; type is set to SYMBOL at construction and has no setter,
 * leaving Jackson binding as the only way to change it.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type symbol.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1SymbolPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Serialized as, and parsed from, the JSON string symbol.
     */
    @JsonProperty("symbol")
    SYMBOL
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.SYMBOL;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
