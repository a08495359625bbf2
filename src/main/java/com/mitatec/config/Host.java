package com.mitatec.config;

import java.util.Set;

/**
 * A server the client may call, given as `host` or `host:port`, with the call types it takes.
 */
public class Host {

  private final String url;

  private final Set<CallType> callTypes;

  private final String scheme;

  public Host(String url, Set<CallType> callTypes) {
    this(url, callTypes, "https");
  }

  public Host(String url, Set<CallType> callTypes, String scheme) {
    this.url = url;
    this.callTypes = callTypes;
    this.scheme = scheme;
  }

  public String getUrl() {
    return url;
  }

  public Set<CallType> getCallTypes() {
    return callTypes;
  }

  public String getScheme() {
    return scheme;
  }
}
