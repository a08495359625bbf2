/*
 * A filter operator holding a property name and three boxed Double values. Because they are boxed,
 * unset values stay null and are omitted by ApiClient's mapper rather than sent as 0. For example,
 * setProperty("location").setLat(52.52).setLon(13.40).setDistance(500.0) gives lat 52.52, lon 13.4
 * and distance 500.0 in the JSON.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nonnull;

/**
 * Satisfied when the geo point property lies within distance metres of lat and lon.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1GeoDistanceOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("lat")
  private Double lat;

  @JsonProperty("lon")
  private Double lon;

  @JsonProperty("distance")
  private Double distance;

  public V1GeoDistanceOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1GeoDistanceOperator setLat(Double lat) {
    this.lat = lat;
    return this;
  }

  @Nonnull
  public Double getLat() {
    return lat;
  }

  public V1GeoDistanceOperator setLon(Double lon) {
    this.lon = lon;
    return this;
  }

  @Nonnull
  public Double getLon() {
    return lon;
  }

  /**
   * Given in metres, so 500.0 covers a circle about half a kilometre across from the centre point;
   * the method only stores the value and does no range check.
   */
  public V1GeoDistanceOperator setDistance(Double distance) {
    this.distance = distance;
    return this;
  }

  @Nonnull
  public Double getDistance() {
    return distance;
  }
}
