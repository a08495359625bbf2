/*
 * Reports a resource bulk's state by its bulkId, a status string and, optionally, one receipt per
 * operation. Setters return this for chaining.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The state of a bulk of resource operations, with its receipts when asked for.
 */
public class V1BulkResourceResult {

  @JsonProperty("bulkId")
  private String bulkId;

  /**
   * Status is a free string rather than an enum, so any value read from JSON is kept as is.
   */
  @JsonProperty("status")
  private String status;

  /**
   * Null when the JSON has no receipts key; each V1ResourceOperationReceipt names the operation,
   * the resource type and an id.
   */
  @JsonProperty("receipts")
  private List<V1ResourceOperationReceipt> receipts;

  public V1BulkResourceResult setBulkId(String bulkId) {
    this.bulkId = bulkId;
    return this;
  }

  @Nonnull
  public String getBulkId() {
    return bulkId;
  }

  public V1BulkResourceResult setStatus(String status) {
    this.status = status;
    return this;
  }

  @Nullable
  public String getStatus() {
    return status;
  }

  public V1BulkResourceResult setReceipts(List<V1ResourceOperationReceipt> receipts) {
    this.receipts = receipts;
    return this;
  }

  @Nullable
  public List<V1ResourceOperationReceipt> getReceipts() {
    return receipts;
  }
}
