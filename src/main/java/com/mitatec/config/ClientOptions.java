package com.mitatec.config;

import java.util.List;

/**
 * Options of a client. Hosts given here replace the client's default hosts.
 */
public class ClientOptions {

  private List<Host> hosts;

  public ClientOptions setHosts(List<Host> hosts) {
    this.hosts = hosts;
    return this;
  }

  public List<Host> getHosts() {
    return hosts;
  }
}
