/*
 * Exercises the shared request handling through TerminologyClient and MockWebServer: headers and
 * extra options, routing by call type, failover between hosts, error mapping, null results and
 * argument checks. Tests queue canned replies, which the server hands out first in, first out, so
 * their order must match the order of calls. Each client is closed by try-with-resources before
 * the recorded request is inspected. Failures in these tests surface as MitatecRuntimeException.
 * Blocking calls throw it directly, and async calls deliver it as the cause of an
 * ExecutionException.
 */
package com.mitatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mitatec.api.TerminologyClient;
import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.mitatec.config.RequestOptions;
import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.model.terminology.UpsertVocabularyRequest;

import java.net.ServerSocket;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;

class ApiClientTest extends MockServerTest {

  /** A host on a port where nothing listens. */
  private static Host unreachable() throws Exception {
    // Port 0 lets the operating system pick a free port, and the socket closes when the try block
    // ends, so the returned host names a port with no listener. The host is eligible for every
    // call type.
    try (ServerSocket socket = new ServerSocket(0)) {
      return new Host("localhost:" + socket.getLocalPort(), EnumSet.allOf(CallType.class), "http");
    }
  }

  @Test
  void sendsTheWorkspaceHeadersAndTheRequestOptions() throws Exception {
    // The single queued reply feeds the one GET below; its body only has to be readable as a
    // vocabulary.
    answer("{\"key\":\"colours\"}");
    try (TerminologyClient client = new TerminologyClient("acme", "secret", options())) {
      // The extra header value is the integer 7 and reaches the server as the text "7"; the extra
      // query parameter is appended to the path as lang=en.
      client.getVocabulary("colours", new RequestOptions().addExtraHeader("x-trace", 7).addExtraQueryParameter("lang", "en"));
    }
    RecordedRequest request = request();
    assertEquals("GET /terminology/v1/vocabularies/colours?lang=en", line(request));
    assertEquals("acme", request.getHeader("x-mitatec-workspace-id"));
    assertEquals("secret", request.getHeader("x-mitatec-api-key"));
    // The User-Agent joins the build version constant with the name of the API this client serves.
    assertEquals("Mitatec for Java (" + BuildConfig.VERSION + "); Terminology", request.getHeader("User-Agent"));
    assertEquals("application/json", request.getHeader("Accept"));
    assertEquals("7", request.getHeader("x-trace"));
    // A GET carries no body, so no Content-Type is sent, while Accept is still set.
    assertNull(request.getHeader("Content-Type"));
  }

  @Test
  void readsGoToTheReadHostAndWritesToTheWriteHost() throws Exception {
    MockWebServer writer = new MockWebServer();
    writer.start();
    // Each host is built for one call type: the shared server takes reads and the second server
    // takes writes.
    ClientOptions options = new ClientOptions().setHosts(List.of(host(server, CallType.READ), host(writer, CallType.WRITE)));
    answer("{\"key\":\"colours\"}");
    writer.enqueue(new MockResponse().setBody("{\"key\":\"colours\"}"));
    try (TerminologyClient client = new TerminologyClient("acme", "secret", options)) {
      client.getVocabulary("colours");
      client.upsertVocabulary("colours", new UpsertVocabularyRequest().setName("Colours"));
    }
    assertEquals("GET /terminology/v1/vocabularies/colours", line(request()));
    RecordedRequest write = writer.takeRequest();
    assertEquals("PUT /terminology/v1/vocabularies/colours", line(write));
    assertEquals("application/json", write.getHeader("Content-Type"));
    // A count of one on the read server shows that the PUT went only to the write host.
    assertEquals(1, server.getRequestCount());
    writer.shutdown();
  }

  @Test
  void fallsOverToTheNextHostAndFailsWhenNoneCanBeReached() throws Exception {
    answer("{\"key\":\"colours\"}");
    // The unreachable host comes first, so the call succeeds only if the client moves on to the
    // next host after the connection fails.
    ClientOptions options = new ClientOptions().setHosts(List.of(unreachable(), host(server, CallType.READ)));
    try (TerminologyClient client = new TerminologyClient("acme", "secret", options)) {
      assertEquals("colours", client.getVocabulary("colours").getKey());
    }
    try (TerminologyClient client = new TerminologyClient("acme", "secret", new ClientOptions().setHosts(List.of(unreachable())))) {
      // With no other host left, the call throws, and the message is expected to contain the word
      // reached.
      MitatecRuntimeException e = assertThrows(MitatecRuntimeException.class, () -> client.getVocabulary("colours"));
      assertTrue(e.getMessage().contains("reached"), e.getMessage());
    }
  }

  @Test
  void anErrorStatusOrABodyThatDoesNotReadFailsTheCall() throws Exception {
    // Three replies are consumed in call order: a 404 with a JSON message for the blocking call, a
    // 500 for the async call, then a 200 whose body is not JSON.
    server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"message\":\"no vocabulary colours\"}"));
    server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
    answer("not json");
    try (TerminologyClient client = new TerminologyClient("acme", "secret", options())) {
      MitatecRuntimeException blocking = assertThrows(MitatecRuntimeException.class, () -> client.getVocabulary("colours"));
      // Rethrown as it is, not wrapped in another MitatecRuntimeException.
      assertTrue(blocking.getMessage().startsWith("Status code: 404") && blocking.getMessage().contains("no vocabulary colours"), blocking.getMessage());
      // The async call itself does not throw; the failure comes through the future, so get wraps
      // it in an ExecutionException.
      CompletableFuture<?> future = client.getVocabularyAsync("colours");
      ExecutionException failed = assertThrows(ExecutionException.class, future::get);
      assertTrue(assertInstanceOf(MitatecRuntimeException.class, failed.getCause()).getMessage().contains("500"));
      // A success status with a body that cannot be read as a vocabulary fails too.
      assertThrows(MitatecRuntimeException.class, () -> client.getVocabulary("colours"));
    }
  }

  @Test
  void aNullReturnTypeOrAnEmptyBodyGivesNull() throws Exception {
    // The first reply, a valid JSON body, goes to the delete call; the second, empty one goes to
    // the GET.
    answer("{\"key\":\"colours\"}");
    answer("");
    try (TerminologyClient client = new TerminologyClient("acme", "secret", options())) {
      // Delete has no return type, so its future completes with null even though the server sent a
      // body.
      assertNull(client.deleteVocabularyAsync("colours").get());
      // An empty body on a call that does return a vocabulary yields null rather than a read
      // failure.
      assertNull(client.getVocabulary("colours"));
    }
  }

  @Test
  void aMissingRequiredArgumentThrowsBeforeAnyRequest() {
    try (TerminologyClient client = new TerminologyClient("acme", "secret", options())) {
      // The null conceptCode is rejected synchronously: assertThrows wraps the async call itself,
      // not a get on its future.
      MitatecRuntimeException e = assertThrows(MitatecRuntimeException.class, () -> client.getConceptAsync("colours", null));
      assertEquals("Parameter `conceptCode` is required when calling `getConcept`.", e.getMessage());
    }
    // Counted after the client is closed, zero requests shows that the check ran before anything
    // was sent.
    assertEquals(0, server.getRequestCount());
  }
}
