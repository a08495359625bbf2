/*
 * Gives the SFTP connection details of a file connector: a required host and an optional port and
 * username, each bound to the JSON key of the same name.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Files read over SFTP.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1SFTPProtocol implements V1FileProtocol {

  @JsonProperty("host")
  private String host;

  /**
   * Boxed and nullable; nothing here fills in a default port, so a null stays null when
   * serialized.
   */
  @JsonProperty("port")
  private Integer port;

  @JsonProperty("username")
  private String username;

  public V1SFTPProtocol setHost(String host) {
    this.host = host;
    return this;
  }

  @Nonnull
  public String getHost() {
    return host;
  }

  public V1SFTPProtocol setPort(Integer port) {
    this.port = port;
    return this;
  }

  @Nullable
  public Integer getPort() {
    return port;
  }

  public V1SFTPProtocol setUsername(String username) {
    this.username = username;
    return this;
  }

  @Nullable
  public String getUsername() {
    return username;
  }
}
