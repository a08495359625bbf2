/*
 * Holds one match result as a mutable bean that Jackson fills and writes through the JsonProperty
 * names. The setters and adders return this, so calls can be chained. The resolvers and matchers
 * maps start empty, while records starts null and is created on the first addRecords call. equals,
 * hashCode, and toString all cover the same four fields.
 */
package com.mitatec.model.mdm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class V1MatchResult {
    @JsonProperty("to")
    private String to;

    /**
     * Both maps are created here so that putResolvers and putMatchers work on a new object without
     * a setter call first.
     */
    @JsonProperty("resolvers")
    private Map<String, V1ResolverResult> resolvers = new HashMap<>();

    @JsonProperty("matchers")
    private Map<String, List<V1MatcherResult>> matchers = new HashMap<>();

    @JsonProperty("records")
    private List<V1RecordHighlighting> records;

    public V1MatchResult() {
    }

    public V1MatchResult setTo(String to) {
        this.to = to;
        return this;
    }

                /**
                 * to starts null and is only set by setTo or by Jackson, so nothing in this class
                 * keeps this getter from returning null.
                 */
                @Nonnull
    public String getTo() {
        return to;
    }

    /**
     * Replaces the map reference; after setResolvers(null), putResolvers throws a
     * NullPointerException.
     */
    public V1MatchResult setResolvers(Map<String, V1ResolverResult> resolvers) {
        this.resolvers = resolvers;
        return this;
    }

    public V1MatchResult putResolvers(String key, V1ResolverResult resolversItem) {
        resolvers.put(key, resolversItem);
        return this;
    }

                @Nonnull
    public Map<String, V1ResolverResult> getResolvers() {
        return resolvers;
    }

    public V1MatchResult setMatchers(Map<String, List<V1MatcherResult>> matchers) {
        this.matchers = matchers;
        return this;
    }

    public V1MatchResult putMatchers(String key, List<V1MatcherResult> matchersItem) {
        matchers.put(key, matchersItem);
        return this;
    }

                @Nonnull
    public Map<String, List<V1MatcherResult>> getMatchers() {
        return matchers;
    }

    public V1MatchResult setRecords(List<V1RecordHighlighting> records) {
        this.records = records;
        return this;
    }

    /**
     * Creates the list lazily, so records stays null until the first call. The first call leaves a
     * one-element ArrayList.
     */
    public V1MatchResult addRecords(V1RecordHighlighting recordsItem) {
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.add(recordsItem);
        return this;
    }

                    @Nullable
    public List<V1RecordHighlighting> getRecords() {
        return records;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V1MatchResult v1MatchResult = (V1MatchResult) o;
        // Objects.equals treats null and an empty list as different. For example, a result with
        // records null is not equal to one that got records from setRecords(new ArrayList<>()).
        return Objects.equals(this.to, v1MatchResult.to) &&
                Objects.equals(this.resolvers, v1MatchResult.resolvers) &&
                Objects.equals(this.matchers, v1MatchResult.matchers) &&
                Objects.equals(this.records, v1MatchResult.records);
    }

    @Override
    public int hashCode() {
        return Objects.hash(to, resolvers, matchers, records);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class V1MatchResult {\n");
        
        sb.append("    to: ").append(toIndentedString(to)).append("\n");
        sb.append("    resolvers: ").append(toIndentedString(resolvers)).append("\n");
        sb.append("    matchers: ").append(toIndentedString(matchers)).append("\n");
        sb.append("    records: ").append(toIndentedString(records)).append("\n");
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
        // For example, a nested value printing as "a\nb" becomes "a\n    b", so its later lines
        // sit under this object's field labels.
        return o.toString().replace("\n", "\n    ");
    }

}
