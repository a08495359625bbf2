/*
 * Groups resource operations and relationship operations into one JSON-mapped bundle, each held as
 * an ordered list that starts empty. Set methods swap in the caller's list, add methods append to
 * the list currently held, and both return this for chaining. equals, hashCode and toString cover
 * both lists, and nested values are indented in the string form.
 */
package com.mitatec.model.registry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class V1Bundle {

    @JsonProperty("resourceOperations")
    private List<V1ResourceOperation> resourceOperations = new ArrayList<V1ResourceOperation>();

    @JsonProperty("relationshipOperations")
    private List<V1RelationshipOperation> relationshipOperations = new ArrayList<V1RelationshipOperation>();

    public V1Bundle setResourceOperations(List<V1ResourceOperation> resourceOperations) {
        // Keeps the caller's list rather than a copy, so later changes on either side are shared.
        this.resourceOperations = resourceOperations;
        return this;
    }

    public V1Bundle addResourceOperations(V1ResourceOperation resourceOperationsItem) {
        // Appends at the end; this order matters to equals.
        this.resourceOperations.add(resourceOperationsItem);
        return this;
    }

    @Nonnull
    public List<V1ResourceOperation> getResourceOperations() {
        // Returns the live list, so edits through it change the bundle.
        return resourceOperations;
    }

    public V1Bundle setRelationshipOperations(List<V1RelationshipOperation> relationshipOperations) {
        this.relationshipOperations = relationshipOperations;
        return this;
    }

    public V1Bundle addRelationshipOperations(V1RelationshipOperation relationshipOperationsItem) {
        this.relationshipOperations.add(relationshipOperationsItem);
        return this;
    }

    @Nonnull
    public List<V1RelationshipOperation> getRelationshipOperations() {
        return relationshipOperations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V1Bundle v1Bundle = (V1Bundle) o;
        // List equality compares elements pairwise in order, so two bundles with the same
        // operations in a different order are not equal.
        return Objects.equals(this.resourceOperations, v1Bundle.resourceOperations) &&
               Objects.equals(this.relationshipOperations, v1Bundle.relationshipOperations);
    }

    @Override
    public int hashCode() {
        // Uses the same two lists as equals, so equal bundles produce the same hash.
        return Objects.hash(resourceOperations, relationshipOperations);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class V1Bundle {\n");
        sb.append("    resourceOperations: ").append(toIndentedString(resourceOperations)).append("\n");
        sb.append("    relationshipOperations: ").append(toIndentedString(relationshipOperations)).append("\n");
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
        // Indents each line after the first by four spaces; for example "x\ny" becomes "x\n    y".
        return o.toString().replace("\n", "\n    ");
    }
}
