/*
 * Holds a JSON-mapped resolution rule made of four collections: resolvers, matchers and property
 * definitions keyed by name, plus an ordered list of property mappings. Each collection starts
 * empty. The set methods replace a collection with the caller's object, and the put/add methods
 * insert into whichever collection is currently held; both return this so calls can be chained.
 * equals, hashCode and toString all cover the same four fields.
 */
package com.mitatec.model.mdm;

import com.mitatec.model.common.V1Matcher;
import com.mitatec.model.common.V1PropertyDefinition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

public class V1ResolutionRule {

	@JsonProperty("resolvers")
	private Map<String, V1Resolver> resolvers = new HashMap<String, V1Resolver>();

	@JsonProperty("matchers")
	private Map<String, V1Matcher> matchers = new HashMap<String, V1Matcher>();

	@JsonProperty("properties")
	private Map<String, V1PropertyDefinition> properties = new HashMap<String, V1PropertyDefinition>();

	@JsonProperty("mappings")
	private List<V2PropertyMappings> mappings = new ArrayList<V2PropertyMappings>();

	public V1ResolutionRule setResolvers(Map<String, V1Resolver> resolvers) {
		// Stores the given map itself rather than a copy, so later putResolvers calls and the
		// caller's own changes both reach the same map.
		this.resolvers = resolvers;
		return this;
	}

	public V1ResolutionRule putResolvers(String key, V1Resolver resolversItem) {
		// With the default HashMap, putting an existing key replaces the earlier resolver instead
		// of adding a second one.
		this.resolvers.put(key, resolversItem);
		return this;
	}

	@Nonnull
	public Map<String, V1Resolver> getResolvers() {
		// Returns the live map, so edits made through it change this rule and its equals/hashCode
		// result.
		return resolvers;
	}

	public V1ResolutionRule setMatchers(Map<String, V1Matcher> matchers) {
		this.matchers = matchers;
		return this;
	}

	public V1ResolutionRule putMatchers(String key, V1Matcher matchersItem) {
		this.matchers.put(key, matchersItem);
		return this;
	}

	@Nonnull
	public Map<String, V1Matcher> getMatchers() {
		return matchers;
	}

	public V1ResolutionRule setProperties(Map<String, V1PropertyDefinition> properties) {
		this.properties = properties;
		return this;
	}

	public V1ResolutionRule putProperties(String key, V1PropertyDefinition propertiesItem) {
		this.properties.put(key, propertiesItem);
		return this;
	}

	@Nonnull
	public Map<String, V1PropertyDefinition> getProperties() {
		return properties;
	}

	public V1ResolutionRule setMappings(List<V2PropertyMappings> mappings) {
		// Keeps the caller's list object, and therefore its order, as the stored mappings.
		this.mappings = mappings;
		return this;
	}

	public V1ResolutionRule addMappings(V2PropertyMappings mappingsItem) {
		// Appends at the end, so mappings keep insertion order.
		this.mappings.add(mappingsItem);
		return this;
	}

	@Nonnull
	public List<V2PropertyMappings> getMappings() {
		return mappings;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		V1ResolutionRule v1ResolutionRule = (V1ResolutionRule) o;
		// Two rules are equal only when all four collections match; map equality ignores key
		// order, but list equality needs the mappings in the same order.
		return Objects.equals(this.resolvers, v1ResolutionRule.resolvers) &&
			   Objects.equals(this.matchers, v1ResolutionRule.matchers) &&
			   Objects.equals(this.properties, v1ResolutionRule.properties) &&
			   Objects.equals(this.mappings, v1ResolutionRule.mappings);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal rules hash alike; changing a
		// collection after the rule is stored in a hash-based set changes its hash.
		return Objects.hash(resolvers, matchers, properties, mappings);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class V1ResolutionRule {\n");
		sb.append("    resolvers: ").append(toIndentedString(resolvers)).append("\n");
		sb.append("    matchers: ").append(toIndentedString(matchers)).append("\n");
		sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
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
		// Every newline becomes a newline plus four spaces, so a nested multi-line value lines up
		// under its label; for example "a\nb" becomes "a\n    b".
		return o.toString().replace("\n", "\n    ");
	}
}
