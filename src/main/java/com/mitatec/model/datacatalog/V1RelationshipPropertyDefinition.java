/*
 * Mutable Jackson bean that pairs a property definition with a reconciliation rule and a list of
 * relationship property mappings. Fluent setters return `this` so calls can be chained. `equals`,
 * `hashCode` and `toString` all cover the same three fields.
 */
package com.mitatec.model.datacatalog;

import com.mitatec.model.common.V1PropertyDefinition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class V1RelationshipPropertyDefinition {

  @JsonProperty("propertyDefinition")
  private V1PropertyDefinition propertyDefinition;

  @JsonProperty("reconciliationRule")
  private V1ReconciliationRule reconciliationRule;

  /**
   * Starts as an empty list so that `addMappings` works on a freshly built object without calling
   * `setMappings` first.
   */
  @JsonProperty("mappings")
  private List<V1RelationshipPropertyMapping> mappings = new ArrayList<>();

  public V1RelationshipPropertyDefinition setPropertyDefinition(
    V1PropertyDefinition propertyDefinition
  ) {
    this.propertyDefinition = propertyDefinition;
    return this;
  }

  /**
   * Get propertyDefinition
   * @return propertyDefinition
   */
  @Nonnull
  public V1PropertyDefinition getPropertyDefinition() {
    // Nothing sets this field in a constructor, so it stays null until the setter or Jackson fills
    // it, despite the `@Nonnull` marker.
    return this.propertyDefinition;
  }

  public V1RelationshipPropertyDefinition setReconciliationRule(
    V1ReconciliationRule reconciliationRule
  ) {
    this.reconciliationRule = reconciliationRule;
    return this;
  }

  /**
   * Get reconciliationRule
   * @return reconciliationRule
   */
  @Nonnull
  public V1ReconciliationRule getReconciliationRule() {
    return this.reconciliationRule;
  }

  public V1RelationshipPropertyDefinition setMappings(
    List<V1RelationshipPropertyMapping> mappings
  ) {
    // The caller's list is stored as given, with no copy, so later changes to it show up here.
    // After `setMappings(null)`, `addMappings` throws `NullPointerException`.
    this.mappings = mappings;
    return this;
  }

  public V1RelationshipPropertyDefinition addMappings(
    V1RelationshipPropertyMapping mappingsItem
  ) {
    this.mappings.add(mappingsItem);
    return this;
  }

  /**
   * Get mappings
   * @return mappings
   */
  @Nonnull
  public List<V1RelationshipPropertyMapping> getMappings() {
    return this.mappings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing `getClass()` means an instance of a subclass never equals an instance of this
    // class, even with the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V1RelationshipPropertyDefinition v1RelationshipPropertyDefinition = (V1RelationshipPropertyDefinition) o;
    return (
      Objects.equals(
        this.propertyDefinition,
        v1RelationshipPropertyDefinition.propertyDefinition
      ) &&
      Objects.equals(
        this.reconciliationRule,
        v1RelationshipPropertyDefinition.reconciliationRule
      ) &&
      Objects.equals(this.mappings, v1RelationshipPropertyDefinition.mappings)
    );
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that `equals` compares, so equal objects always share a hash
    // code.
    return Objects.hash(propertyDefinition, reconciliationRule, mappings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V1RelationshipPropertyDefinition {\n");

    sb
      .append("    propertyDefinition: ")
      .append(toIndentedString(propertyDefinition))
      .append("\n");
    sb
      .append("    reconciliationRule: ")
      .append(toIndentedString(reconciliationRule))
      .append("\n");
    sb.append("    mappings: ").append(toIndentedString(mappings)).append("\n");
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
    // Indents every line after the first so that nested objects line up, for example `"a\nb"`
    // becomes `"a\n    b"`.
    return o.toString().replace("\n", "\n    ");
  }
}
