/*
 * Mutable model for a collection connection, serialized under the @JsonProperty names below.
 * properties and mappings start as empty collections, while traversedProperties,
 * reconciliationRules and contained start null and are created lazily by their add or put methods.
 * All setters and adders return this so calls can be chained. equals, hashCode and toString each
 * cover all five fields.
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

public class V1BaseMDMPartitionCollectionConnection {

    /**
     * Starts null, and the first addTraversedProperties call creates the list.
     */
    @JsonProperty("traversedProperties")
    private List<String> traversedProperties;

    /**
     * Starts as an empty map, which is why putProperties needs no null check. It stays non-null
     * unless setProperties is passed null.
     */
    @JsonProperty("properties")
    private Map<String, V1PropertyDefinition> properties = new HashMap<>();

    @JsonProperty("mappings")
    private List<V1MDMPartitionPropertiesMapping> mappings = new ArrayList<>();

    @JsonProperty("reconciliationRules")
    private V1ReconciliationRules reconciliationRules;

    @JsonProperty("contained")
    private Map<String, V1MDMPartitionContainedDefinition> contained;

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getTraversedProperties.
     */
    public V1BaseMDMPartitionCollectionConnection setTraversedProperties(List<String> traversedProperties) {
        this.traversedProperties = traversedProperties;
        return this;
    }

    public V1BaseMDMPartitionCollectionConnection addTraversedProperties(String traversedPropertiesItem) {
        if (traversedProperties == null) {
            traversedProperties = new ArrayList<>();
        }
        this.traversedProperties.add(traversedPropertiesItem);
        return this;
    }

    /**
     * Get traversedProperties
     * @return traversedProperties
     */
    @Nullable
    public List<String> getTraversedProperties() {
        return traversedProperties;
    }

    public V1BaseMDMPartitionCollectionConnection setProperties(Map<String, V1PropertyDefinition> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * Relies on properties being non-null. After setProperties(null) this call throws
     * NullPointerException.
     */
    public V1BaseMDMPartitionCollectionConnection putProperties(String key, V1PropertyDefinition propertiesItem) {
        this.properties.put(key, propertiesItem);
        return this;
    }

    /**
     * Get properties
     * @return properties
     */
    @Nonnull
    public Map<String, V1PropertyDefinition> getProperties() {
        return properties;
    }

    public V1BaseMDMPartitionCollectionConnection setMappings(List<V1MDMPartitionPropertiesMapping> mappings) {
        this.mappings = mappings;
        return this;
    }

    /**
     * Same precondition as putProperties: mappings must not have been set to null.
     */
    public V1BaseMDMPartitionCollectionConnection addMappings(V1MDMPartitionPropertiesMapping mappingsItem) {
        this.mappings.add(mappingsItem);
        return this;
    }

    /**
     * Get mappings
     * @return mappings
     */
    @Nonnull
    public List<V1MDMPartitionPropertiesMapping> getMappings() {
        return mappings;
    }

    public V1BaseMDMPartitionCollectionConnection setReconciliationRules(V1ReconciliationRules reconciliationRules) {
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

    public V1BaseMDMPartitionCollectionConnection setContained(Map<String, V1MDMPartitionContainedDefinition> contained) {
        this.contained = contained;
        return this;
    }

    /**
     * Creates the map on first use, so a fresh instance gets a one-entry map after a single
     * putContained call.
     */
    public V1BaseMDMPartitionCollectionConnection putContained(String key, V1MDMPartitionContainedDefinition containedItem) {
        if (this.contained == null) {
            this.contained = new HashMap<>();
        }
        this.contained.put(key, containedItem);
        return this;
    }

    /**
     * Get contained
     * @return contained
     */
    @Nullable
    public Map<String, V1MDMPartitionContainedDefinition> getContained() {
        return contained;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares with Objects.equals, so an empty map and null differ. A fresh instance
        // (contained null) is not equal to one given setContained(new HashMap<>()), even though
        // both hold no entries.
        V1BaseMDMPartitionCollectionConnection v1BaseMDMPartitionCollectionConnection = (V1BaseMDMPartitionCollectionConnection) o;
        return Objects.equals(this.traversedProperties, v1BaseMDMPartitionCollectionConnection.traversedProperties) &&
                Objects.equals(this.properties, v1BaseMDMPartitionCollectionConnection.properties) &&
                Objects.equals(this.mappings, v1BaseMDMPartitionCollectionConnection.mappings) &&
                Objects.equals(this.reconciliationRules, v1BaseMDMPartitionCollectionConnection.reconciliationRules) &&
                Objects.equals(this.contained, v1BaseMDMPartitionCollectionConnection.contained);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(traversedProperties, properties, mappings, reconciliationRules, contained);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class V1BaseMDMPartitionCollectionConnection {\n");
        // Each field goes through toIndentedString so nested multi-line toString output lines up
        // under this object's field names.
        sb.append("    traversedProperties: ").append(toIndentedString(traversedProperties)).append("\n");
        sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
        sb.append("    mappings: ").append(toIndentedString(mappings)).append("\n");
        sb.append("    reconciliationRules: ").append(toIndentedString(reconciliationRules)).append("\n");
        sb.append("    contained: ").append(toIndentedString(contained)).append("\n");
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
        // Indents every line after the first by four spaces, so "a\nb" becomes "a\n    b". A null
        // field prints as the text null.
        return o.toString().replace("\n", "\n    ");
    }

}
