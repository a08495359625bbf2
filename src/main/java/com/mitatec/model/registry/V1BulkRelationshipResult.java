/*
 * Reports a relationship bulk's state by its bulkId, a status string and, optionally, one receipt
 * per operation. Setters return this for chaining.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The state of a bulk of relationship operations, with its receipts when asked for.
 */
public class V1BulkRelationshipResult {

  @JsonProperty("bulkId")
  private String bulkId;

  /**
   * Status is a free string rather than an enum, so any value read from JSON is kept as is.
   */
  @JsonProperty("status")
  private String status;

  /**
   * Null when the JSON has no receipts key; each V1RelationshipOperationReceipt names the
   * operation, the relationship type and an id.
   */
  @JsonProperty("receipts")
  private List<V1RelationshipOperationReceipt> receipts;

  public V1BulkRelationshipResult setBulkId(String bulkId) {
    this.bulkId = bulkId;
    return this;
  }

  @Nonnull
  public String getBulkId() {
    return bulkId;
  }

  public V1BulkRelationshipResult setStatus(String status) {
    this.status = status;
    return this;
  }

  @Nullable
  public String getStatus() {
    return status;
  }

  public V1BulkRelationshipResult setReceipts(List<V1RelationshipOperationReceipt> receipts) {
    this.receipts = receipts;
    return this;
  }

  @Nullable
  public List<V1RelationshipOperationReceipt> getReceipts() {
    return receipts;
  }
}
