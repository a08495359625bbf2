/*
 * Carries the receipts returned for a bundle: one ordered list for resource operations and one for
 * relationship operations, both starting empty and both mapped to JSON by name. Set methods adopt
 * the caller's list, add methods append to the list currently held, and all of them return this
 * for chaining. equals, hashCode and toString use both lists.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class V1BundleResponse {

	@JsonProperty("resourceOperationReceipts")
	private List<V1ResourceOperationReceipt> resourceOperationReceipts = new ArrayList<V1ResourceOperationReceipt>();

	@JsonProperty("relationshipOperationReceipts")
	private List<V1RelationshipOperationReceipt> relationshipOperationReceipts = new ArrayList<V1RelationshipOperationReceipt>();

	public V1BundleResponse setResourceOperationReceipts(List<V1ResourceOperationReceipt> resourceOperationReceipts) {
		// The list is stored as given, not copied, so the caller and this response share it
		// afterwards.
		this.resourceOperationReceipts = resourceOperationReceipts;
		return this;
	}

	public V1BundleResponse addResourceOperationReceipts(V1ResourceOperationReceipt resourceOperationReceiptsItem) {
		// Appends at the end, preserving the order in which receipts were added.
		this.resourceOperationReceipts.add(resourceOperationReceiptsItem);
		return this;
	}

	@Nonnull
	public List<V1ResourceOperationReceipt> getResourceOperationReceipts() {
		// Returns the live list; edits through it change this response.
		return resourceOperationReceipts;
	}

	public V1BundleResponse setRelationshipOperationReceipts(
			List<V1RelationshipOperationReceipt> relationshipOperationReceipts) {
		// Replaces the whole list, which drops receipts added earlier through
		// addRelationshipOperationReceipts.
		this.relationshipOperationReceipts = relationshipOperationReceipts;
		return this;
	}

	public V1BundleResponse addRelationshipOperationReceipts(
			V1RelationshipOperationReceipt relationshipOperationReceiptsItem) {
		this.relationshipOperationReceipts.add(relationshipOperationReceiptsItem);
		return this;
	}

	@Nonnull
	public List<V1RelationshipOperationReceipt> getRelationshipOperationReceipts() {
		return relationshipOperationReceipts;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		V1BundleResponse v1BundleResponse = (V1BundleResponse) o;
		// Equal only when both receipt lists hold equal elements in the same order.
		return Objects.equals(this.resourceOperationReceipts, v1BundleResponse.resourceOperationReceipts) &&
			   Objects.equals(this.relationshipOperationReceipts, v1BundleResponse.relationshipOperationReceipts);
	}

	@Override
	public int hashCode() {
		// Matches the fields compared in equals, so equal responses hash alike.
		return Objects.hash(resourceOperationReceipts, relationshipOperationReceipts);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class V1BundleResponse {\n");
		sb.append("    resourceOperationReceipts: ").append(toIndentedString(resourceOperationReceipts)).append("\n");
		sb.append("    relationshipOperationReceipts: ").append(toIndentedString(relationshipOperationReceipts)).append("\n");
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
		// A null field prints as "null"; any other value has each line after its first indented by
		// four spaces.
		return o.toString().replace("\n", "\n    ");
	}
}
