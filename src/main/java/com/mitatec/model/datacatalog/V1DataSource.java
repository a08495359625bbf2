/*
 * Describes one data source of the catalog: a required key, an optional name, a connector config
 * saying how data is read and a schedule config saying when. Both configs are typed by interface,
 * so any implementation, such as V1FileConnectorConfig, can fill the connector slot.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A data source of the catalog.
 */
public class V1DataSource {

  @JsonProperty("key")
  private String key;

  @JsonProperty("name")
  private String name;

  @JsonProperty("connectorConfig")
  private V1ConnectorConfig connectorConfig;

  /**
   * Nullable, so a source may have no schedule.
   */
  @JsonProperty("scheduleConfig")
  private V1ScheduleConfig scheduleConfig;

  public V1DataSource setKey(String key) {
    this.key = key;
    return this;
  }

  @Nonnull
  public String getKey() {
    return key;
  }

  public V1DataSource setName(String name) {
    this.name = name;
    return this;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public V1DataSource setConnectorConfig(V1ConnectorConfig connectorConfig) {
    this.connectorConfig = connectorConfig;
    return this;
  }

  @Nullable
  public V1ConnectorConfig getConnectorConfig() {
    return connectorConfig;
  }

  public V1DataSource setScheduleConfig(V1ScheduleConfig scheduleConfig) {
    this.scheduleConfig = scheduleConfig;
    return this;
  }

  @Nullable
  public V1ScheduleConfig getScheduleConfig() {
    return scheduleConfig;
  }
}
