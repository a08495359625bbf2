/*
 * Describes a markdown property definition with one type field fixed to MARKDOWN. The None
 * deserializer tells Jackson to bind this class as a plain bean rather than use a custom
 * deserializer it might otherwise inherit.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * A property of type markdown.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1MarkdownPropertyDefinition implements V1PropertyDefinition {

  /**
   * The one type of this definition.
   */
  public enum TypeEnum {
    /**
     * Read and written as the JSON string markdown.
     */
    @JsonProperty("markdown")
    MARKDOWN
  }

  @JsonProperty("type")
  private TypeEnum type = TypeEnum.MARKDOWN;

  @Nonnull
  public TypeEnum getType() {
    return type;
  }
}
