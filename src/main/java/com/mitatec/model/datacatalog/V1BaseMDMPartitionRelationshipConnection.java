/*
 * Mutable model for a relationship connection between two reference definitions, serialized under
 * the @JsonProperty names below. Every field starts null. putProperties and addMappings create
 * their collection on first use, and the remaining setters store values as given. All setters
 * return this for chaining, and equals, hashCode and toString each cover all five fields.
 */
package com.mitatec.model.datacatalog;

import com.mitatec.model.common.V1PropertyDefinition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class V1BaseMDMPartitionRelationshipConnection {

    @JsonProperty("from")
    private V1RelationshipRefDefinition from;

    @JsonProperty("to")
    private V1RelationshipRefDefinition to;

    /**
     * Unlike a field given an initial value, properties stays null until setProperties or
     * putProperties is called.
     */
    @JsonProperty("properties")
    private Map<String, V1PropertyDefinition> properties;

    @JsonProperty("mappings")
    private List<V1MDMPartitionPropertiesMapping> mappings;

    @JsonProperty("reconciliationRules")
    private V1ReconciliationRules reconciliationRules;

    public V1BaseMDMPartitionRelationshipConnection setFrom(V1RelationshipRefDefinition from) {
        this.from = from;
        return this;
    }

    /**
     * Get from
     * @return from
     */
    @Nonnull
    public V1RelationshipRefDefinition getFrom() {
        return from;
    }

    public V1BaseMDMPartitionRelationshipConnection setTo(V1RelationshipRefDefinition to) {
        this.to = to;
        return this;
    }

    /**
     * Get to
     * @return to
     */
    @Nonnull
    public V1RelationshipRefDefinition getTo() {
        return to;
    }

    public V1BaseMDMPartitionRelationshipConnection setProperties(Map<String, V1PropertyDefinition> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * The null check lets the first putProperties work on a fresh instance; later calls add to the
     * same map.
     */
    public V1BaseMDMPartitionRelationshipConnection putProperties(String key, V1PropertyDefinition propertiesItem) {
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        this.properties.put(key, propertiesItem);
        return this;
    }

    /**
     * Get properties
     * @return properties
     */
    @Nullable
    public Map<String, V1PropertyDefinition> getProperties() {
        return properties;
    }

    public V1BaseMDMPartitionRelationshipConnection setMappings(List<V1MDMPartitionPropertiesMapping> mappings) {
        this.mappings = mappings;
        return this;
    }

    /**
     * Same lazy creation for mappings: the first call makes a one-element list.
     */
    public V1BaseMDMPartitionRelationshipConnection addMappings(V1MDMPartitionPropertiesMapping mappingsItem) {
        if (this.mappings == null) {
            this.mappings = new ArrayList<>();
        }
        this.mappings.add(mappingsItem);
        return this;
    }

    /**
     * Get mappings
     * @return mappings
     */
    @Nullable
    public List<V1MDMPartitionPropertiesMapping> getMappings() {
        return mappings;
    }

    public V1BaseMDMPartitionRelationshipConnection setReconciliationRules(V1ReconciliationRules reconciliationRules) {
        this.reconciliationRules = reconciliationRules;
        return this;
    }

    /**
     * Get reconciliationRules
     * @return reconciliationRules
     */
    @Nullable
    public V1ReconciliationRules getReconciliationRules() {
        return reconciliationRules;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared exactly, so an instance of a subclass is never equal to a plain
        // instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V1BaseMDMPartitionRelationshipConnection v1BaseMDMPartitionRelationshipConnection = (V1BaseMDMPartitionRelationshipConnection) o;
        // Objects.equals treats null and an empty collection as different, so an instance that
        // only got setMappings(new ArrayList<>()) is not equal to a fresh one.
        return Objects.equals(this.from, v1BaseMDMPartitionRelationshipConnection.from) &&
                Objects.equals(this.to, v1BaseMDMPartitionRelationshipConnection.to) &&
                Objects.equals(this.properties, v1BaseMDMPartitionRelationshipConnection.properties) &&
                Objects.equals(this.mappings, v1BaseMDMPartitionRelationshipConnection.mappings) &&
                Objects.equals(this.reconciliationRules, v1BaseMDMPartitionRelationshipConnection.reconciliationRules);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, keeping hash codes consistent for equal instances.
        return Objects.hash(from, to, properties, mappings, reconciliationRules);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class V1BaseMDMPartitionRelationshipConnection {\n");
        sb.append("    from: ").append(toIndentedString(from)).append("\n");
        sb.append("    to: ").append(toIndentedString(to)).append("\n");
        sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
        sb.append("    mappings: ").append(toIndentedString(mappings)).append("\n");
        sb.append("    reconciliationRules: ").append(toIndentedString(reconciliationRules)).append("\n");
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
        // Pushes nested lines four spaces right so the output of from, to and the other fields
        // stays inside this object's braces.
        return o.toString().replace("\n", "\n    ");
    }

}
