/*
 * Mutable Jackson bean that describes when a schedule runs, through cron expressions, calendar
 * specs and an optional start and end time. Fluent setters return `this` for chaining. `equals`,
 * `hashCode` and `toString` cover all four fields.
 */
package com.mitatec.model.datacatalog;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class V1ScheduleConfig {

  @JsonProperty("cronExpressions")
  private List<String> cronExpressions = new ArrayList<>();

  @JsonProperty("calendarSpecs")
  private List<V1CalendarSpec> calendarSpecs;

  @JsonProperty("startAt")
  private OffsetDateTime startAt;

  @JsonProperty("endAt")
  private OffsetDateTime endAt;

  public V1ScheduleConfig setCronExpressions(List<String> cronExpressions) {
    // Stores the caller's list itself, with no copy; passing null makes later `addCronExpressions`
    // calls throw `NullPointerException`.
    this.cronExpressions = cronExpressions;
    return this;
  }

  public V1ScheduleConfig addCronExpressions(String cronExpressionsItem) {
    this.cronExpressions.add(cronExpressionsItem);
    return this;
  }

  /**
   * Get cronExpressions
   * @return cronExpressions
   */
  @Nonnull
  public List<String> getCronExpressions() {
    return this.cronExpressions;
  }

  /**
   * Get calendarSpecs
   * @return calendarSpecs
   */
  @Nullable
  public List<V1CalendarSpec> getCalendarSpecs() {
    return this.calendarSpecs;
  }

  /**
   * Both the start and end times may be left null. Nothing here checks that `startAt` comes before
   * `endAt`.
   */
  public V1ScheduleConfig setStartAt(OffsetDateTime startAt) {
    this.startAt = startAt;
    return this;
  }

  /**
   * Get startAt
   * @return startAt
   */
  @Nullable
  public OffsetDateTime getStartAt() {
    return this.startAt;
  }

  public V1ScheduleConfig setEndAt(OffsetDateTime endAt) {
    this.endAt = endAt;
    return this;
  }

  /**
   * Get endAt
   * @return endAt
   */
  @Nullable
  public OffsetDateTime getEndAt() {
    return this.endAt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class is required, so subclasses never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V1ScheduleConfig v1ScheduleConfig = (V1ScheduleConfig) o;
    return (
      Objects.equals(
        this.cronExpressions,
        v1ScheduleConfig.cronExpressions
      ) &&
      Objects.equals(this.calendarSpecs, v1ScheduleConfig.calendarSpecs) &&
      Objects.equals(this.startAt, v1ScheduleConfig.startAt) &&
      Objects.equals(this.endAt, v1ScheduleConfig.endAt)
    );
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as `equals`, which keeps hash codes consistent for equal
    // schedules.
    return Objects.hash(cronExpressions, calendarSpecs, startAt, endAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V1ScheduleConfig {\n");

    sb
      .append("    cronExpressions: ")
      .append(toIndentedString(cronExpressions))
      .append("\n");
    sb
      .append("    calendarSpecs: ")
      .append(toIndentedString(calendarSpecs))
      .append("\n");
    sb.append("    startAt: ").append(toIndentedString(startAt)).append("\n");
    sb.append("    endAt: ").append(toIndentedString(endAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each continuation line by four spaces, so a nested list or spec prints as an aligned
    // block under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
