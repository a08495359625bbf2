/*
 * Configures relative identities as an ordered list of strings under the JSON key sequence. It is
 * one V1RelativeIdentityDefinitionConfig variant, bound by Jackson's default bean deserializer
 * rather than one inherited from a supertype.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Identities related in the order of a sequence.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1RelativeIdentityDefinitionSequenceConfig implements V1RelativeIdentityDefinitionConfig {

  @JsonProperty("sequence")
  private List<String> sequence;

  public V1RelativeIdentityDefinitionSequenceConfig setSequence(List<String> sequence) {
    this.sequence = sequence;
    return this;
  }

  @Nonnull
  public List<String> getSequence() {
    return sequence;
  }
}
