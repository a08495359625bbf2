/*
 * Collects per-call headers and query parameters that ApiClient merges in after the request's own,
 * so names given here override them. Values pass through String.valueOf, so null becomes "null";
 * adding a name twice keeps the last value.
 */
package com.mitatec.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra headers and query parameters added to one request.
 */
public class RequestOptions {

  private final Map<String, String> extraHeaders = new LinkedHashMap<>();

  private final Map<String, String> extraQueryParameters = new LinkedHashMap<>();

  public RequestOptions addExtraHeader(String name, Object value) {
    extraHeaders.put(name, String.valueOf(value));
    return this;
  }

  public RequestOptions addExtraQueryParameter(String name, Object value) {
    extraQueryParameters.put(name, String.valueOf(value));
    return this;
  }

  public Map<String, String> getExtraHeaders() {
    return extraHeaders;
  }

  public Map<String, String> getExtraQueryParameters() {
    return extraQueryParameters;
  }
}
