/*
 * A call is assembled through Builder, whose build method hands its state to the private
 * constructor, the only way to make an HttpRequest. setPath fills the template's placeholders in
 * order with encoded values. addQueryParameter skips nulls and joins lists. ApiClient reads the
 * result back through the getters when it sends the call.
 */
package com.mitatec.config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * One call as the clients build it: method, path with its parameters filled in, query parameters
 * and body.
 */
public class HttpRequest {

  /**
   * Matches a brace pair around any text without a closing brace, such as "{id}"; the name inside
   * is ignored.
   */
  private static final Pattern PLACEHOLDER = Pattern.compile("\\{[^}]*\\}");

  private final String method;

  private final String path;

  private final Map<String, String> queryParameters;

  private final Object body;

  private HttpRequest(Builder builder) {
    this.method = builder.method;
    this.path = builder.path;
    // The builder's map is taken by reference, so query parameters added to the builder after
    // build also show in the built request.
    this.queryParameters = builder.queryParameters;
    this.body = builder.body;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getMethod() {
    return method;
  }

  public String getPath() {
    return path;
  }

  public Map<String, String> getQueryParameters() {
    return queryParameters;
  }

  public Object getBody() {
    return body;
  }

  /**
   * Builds an HttpRequest.
   */
  public static class Builder {

    private String method;

    private String path;

    private final Map<String, String> queryParameters = new LinkedHashMap<>();

    private Object body;

    /**
     * Each `{...}` placeholder of the template takes the next parameter, encoded as one path
     * segment.
     */
    public Builder setPath(String template, Object... params) {
      Matcher matcher = PLACEHOLDER.matcher(template);
      StringBuilder sb = new StringBuilder();
      int next = 0;
      while (matcher.find()) {
        // Parameters are used in order and extra ones are ignored; more placeholders than
        // parameters throws ArrayIndexOutOfBoundsException. For example, "/items/{id}" with "a/b
        // c" becomes "/items/a%2Fb%20c", so a slash stays inside one segment.
        String segment = URLEncoder.encode(String.valueOf(params[next++]), StandardCharsets.UTF_8).replace("+", "%20");
        matcher.appendReplacement(sb, Matcher.quoteReplacement(segment));
      }
      matcher.appendTail(sb);
      this.path = sb.toString();
      return this;
    }

    public Builder setMethod(String method) {
      this.method = method;
      return this;
    }

    public Builder setBody(Object body) {
      this.body = body;
      return this;
    }

    /**
     * A null value adds nothing; a List is joined with commas.
     */
    public Builder addQueryParameter(String name, Object value) {
      // For example, List.of("a", "b") is stored as "a,b", and ApiClient later encodes the comma
      // as %2C. An empty list stores "". Reusing a name replaces the earlier value.
      if (value instanceof List) {
        queryParameters.put(name, ((List<?>) value).stream().map(String::valueOf).collect(Collectors.joining(",")));
      } else if (value != null) {
        queryParameters.put(name, String.valueOf(value));
      }
      return this;
    }

    public HttpRequest build() {
      return new HttpRequest(this);
    }
  }
}
