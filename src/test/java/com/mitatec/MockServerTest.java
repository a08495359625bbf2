package com.mitatec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a mock HTTP server for each test and points a client at it.
 */
public abstract class MockServerTest {

  private static final ObjectMapper JSON = new ObjectMapper();

  protected MockWebServer server;

  @BeforeEach
  void startServer() throws IOException {
    server = new MockWebServer();
    server.start();
  }

  @AfterEach
  void stopServer() throws IOException {
    server.shutdown();
  }

  protected Host host(MockWebServer target, CallType... callTypes) {
    return new Host(target.getHostName() + ":" + target.getPort(), EnumSet.of(callTypes[0], callTypes), "http");
  }

  protected ClientOptions options() {
    return new ClientOptions().setHosts(List.of(host(server, CallType.READ, CallType.WRITE)));
  }

  protected void answer(String json) {
    server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
  }

  protected RecordedRequest request() throws InterruptedException {
    return server.takeRequest(5, TimeUnit.SECONDS);
  }

  /** The method and the path with its query, as the server received them. */
  protected String line(RecordedRequest request) {
    return request.getMethod() + " " + request.getPath();
  }

  /** Asserts that the request carried this JSON body, whatever the order of its fields. */
  protected void assertBody(String expected, RecordedRequest request) throws IOException {
    assertEquals(JSON.readTree(expected), JSON.readTree(request.getBody().readUtf8()));
  }
}
