/*
 * Holds one calendar time of a schedule as day of week, hour and minute, each nullable and bound
 * to the JSON key of the same name.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A calendar time of a schedule.
 */
public class V1CalendarSpec {

  /**
   * A free string; its accepted values are not checked here.
   */
  @JsonProperty("dayOfWeek")
  private String dayOfWeek;

  /**
   * Boxed Integer with no range check here.
   */
  @JsonProperty("hour")
  private Integer hour;

  @JsonProperty("minute")
  private Integer minute;

  public V1CalendarSpec setDayOfWeek(String dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
    return this;
  }

  @Nullable
  public String getDayOfWeek() {
    return dayOfWeek;
  }

  public V1CalendarSpec setHour(Integer hour) {
    this.hour = hour;
    return this;
  }

  @Nullable
  public Integer getHour() {
    return hour;
  }

  public V1CalendarSpec setMinute(Integer minute) {
    this.minute = minute;
    return this;
  }

  @Nullable
  public Integer getMinute() {
    return minute;
  }
}
