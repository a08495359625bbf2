/*
 * Configures a connector that reads files: a required protocol object, such as V1SFTPProtocol, and
 * an optional path string. It fills the connector slot of a data source, and setters return this
 * for chaining.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A connector that reads files over a protocol.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1FileConnectorConfig implements V1ConnectorConfig {

  @JsonProperty("protocol")
  private V1FileProtocol protocol;

  /**
   * Optional; getPath may return null.
   */
  @JsonProperty("path")
  private String path;

  public V1FileConnectorConfig setProtocol(V1FileProtocol protocol) {
    this.protocol = protocol;
    return this;
  }

  @Nonnull
  public V1FileProtocol getProtocol() {
    return protocol;
  }

  public V1FileConnectorConfig setPath(String path) {
    this.path = path;
    return this;
  }

  @Nullable
  public String getPath() {
    return path;
  }
}
