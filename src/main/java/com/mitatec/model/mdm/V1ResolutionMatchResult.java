/*
 * Holds one resolution match result as a mutable bean bound to JSON through the JsonProperty
 * names. It carries the same target, resolvers, matchers, and records as a plain match result,
 * plus a match type. The setters, putters, and adders return this for chaining. The two maps start
 * empty, while records and type start null. equals, hashCode, and toString all cover the same five
 * fields.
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

public class V1ResolutionMatchResult {
    @JsonProperty("to")
    private String to;

    /**
     * Both maps are created up front, so putResolvers and putMatchers work on a new object without
     * calling a setter first.
     */
    @JsonProperty("resolvers")
    private Map<String, V1ResolverResult> resolvers = new HashMap<>();

    @JsonProperty("matchers")
    private Map<String, List<V1MatcherResult>> matchers = new HashMap<>();

    /**
     * Left null until setRecords or the first addRecords, so getRecords can return null on a new
     * object.
     */
    @JsonProperty("records")
    private List<V1RecordHighlighting> records;

    @JsonProperty("type")
    private V1MatchType type;

    public V1ResolutionMatchResult() {
    }

    public V1ResolutionMatchResult setTo(String to) {
        this.to = to;
        return this;
    }

                /**
                 * to starts null and is only set by setTo or by Jackson, so this getter can still
                 * return null.
                 */
                @Nonnull
    public String getTo() {
        return to;
    }

    /**
     * Replaces the map reference; after setResolvers(null), putResolvers throws a
     * NullPointerException.
     */
    public V1ResolutionMatchResult setResolvers(Map<String, V1ResolverResult> resolvers) {
        this.resolvers = resolvers;
        return this;
    }

    public V1ResolutionMatchResult putResolvers(String key, V1ResolverResult resolversItem) {
        resolvers.put(key, resolversItem);
        return this;
    }

                @Nonnull
    public Map<String, V1ResolverResult> getResolvers() {
        return resolvers;
    }

    public V1ResolutionMatchResult setMatchers(Map<String, List<V1MatcherResult>> matchers) {
        this.matchers = matchers;
        return this;
    }

    /**
     * Each key maps to a whole list, so a second put with the same key replaces that list instead
     * of appending to it.
     */
    public V1ResolutionMatchResult putMatchers(String key, List<V1MatcherResult> matchersItem) {
        matchers.put(key, matchersItem);
        return this;
    }

                @Nonnull
    public Map<String, List<V1MatcherResult>> getMatchers() {
        return matchers;
    }

    public V1ResolutionMatchResult setRecords(List<V1RecordHighlighting> records) {
        this.records = records;
        return this;
    }

    /**
     * Creates the list lazily on the first call, which leaves a one-element ArrayList.
     */
    public V1ResolutionMatchResult addRecords(V1RecordHighlighting recordsItem) {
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

    public V1ResolutionMatchResult setType(V1MatchType type) {
        this.type = type;
        return this;
    }

                /**
                 * type stays null unless setType or Jackson sets it.
                 */
                @Nonnull
    public V1MatchType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V1ResolutionMatchResult v1ResolutionMatchResult = (V1ResolutionMatchResult) o;
        // Objects.equals treats null and an empty list as different. For example, a result with
        // records null is not equal to one given an empty records list, even if every other field
        // matches.
        return Objects.equals(this.to, v1ResolutionMatchResult.to) &&
                Objects.equals(this.resolvers, v1ResolutionMatchResult.resolvers) &&
                Objects.equals(this.matchers, v1ResolutionMatchResult.matchers) &&
                Objects.equals(this.records, v1ResolutionMatchResult.records) &&
                Objects.equals(this.type, v1ResolutionMatchResult.type);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal results always share a hash code.
        return Objects.hash(to, resolvers, matchers, records, type);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class V1ResolutionMatchResult {\n");
        
        sb.append("    to: ").append(toIndentedString(to)).append("\n");
        sb.append("    resolvers: ").append(toIndentedString(resolvers)).append("\n");
        sb.append("    matchers: ").append(toIndentedString(matchers)).append("\n");
        sb.append("    records: ").append(toIndentedString(records)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
        // For example, a nested value printing as "a\nb" becomes "a\n    b", which keeps its later
        // lines under this object's field labels.
        return o.toString().replace("\n", "\n    ");
    }

}
