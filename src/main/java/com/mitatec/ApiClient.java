/*
 * Sends each HttpRequest that a client builds to the configured hosts and reads the JSON answer
 * into the requested type. The executeAsync overloads resolve a Jackson JavaType, and execute runs
 * send on this instance's thread pool. send serialises the body, merges the query parameters and
 * walks the host list in order. It skips hosts that lack the call type and moves on only when a
 * connection fails. MAPPER is shared by all instances, while the executor belongs to one instance
 * and is shut by close.
 */
package com.mitatec;

import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.mitatec.config.HttpRequest;
import com.mitatec.config.RequestOptions;
import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.utils.ExecutorUtils;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

/**
 * Base of the five clients: sends their requests to the workspace's hosts and reads the answers.
 */
public class ApiClient implements Closeable {

  /**
   * JavaTimeModule handles java.time values, which are written as ISO-8601 text rather than
   * numbers. Null fields are left out of request bodies, so unset model fields are never sent.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper()
    .registerModule(new JavaTimeModule())
    .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
    .setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL);

  private final String workspaceId;

  private final String apiKey;

  private final String userAgent;

  private final List<Host> hosts;

  private final ExecutorService executor = ExecutorUtils.newThreadPool();

  private final HttpClient httpClient = HttpClient.newBuilder().executor(executor).build();

  public ApiClient(String workspaceId, String apiKey, String clientName, ClientOptions options, List<Host> defaultHosts) {
    this.workspaceId = workspaceId;
    this.apiKey = apiKey;
    this.userAgent = "Mitatec for Java (" + BuildConfig.VERSION + "); " + clientName;
    // Hosts in the options replace the defaults outright; defaults apply only when the options or
    // their host list are null. An empty list is kept, so no host is tried and the call fails.
    this.hosts = options != null && options.getHosts() != null ? options.getHosts() : defaultHosts;
  }

  protected <T> CompletableFuture<T> executeAsync(HttpRequest request, RequestOptions requestOptions, TypeReference<T> returnType) {
    return execute(request, requestOptions, returnType == null ? null : MAPPER.getTypeFactory().constructType(returnType));
  }

  /**
   * Reads the body as returnType&lt;innerType&gt;, or as the raw returnType when innerType is null.
   */
  protected <T> CompletableFuture<T> executeAsync(HttpRequest request, RequestOptions requestOptions, Class<?> returnType, Class<?> innerType) {
    // Stays null when returnType is null. For example, V1DomainResource.class with innerType
    // Map.class resolves to V1DomainResource<Map>, so its properties field is read as a Map.
    JavaType type = null;
    if (returnType != null) {
      type = innerType == null
        ? MAPPER.getTypeFactory().constructType(returnType)
        : MAPPER.getTypeFactory().constructParametricType(returnType, innerType);
    }
    return execute(request, requestOptions, type);
  }

  private <T> CompletableFuture<T> execute(HttpRequest request, RequestOptions requestOptions, JavaType returnType) {
    // Runs on this client's own pool, so a MitatecRuntimeException thrown by send completes the
    // future exceptionally instead of reaching the caller directly.
    return CompletableFuture.supplyAsync(() -> send(request, requestOptions, returnType), executor);
  }

  private <T> T send(HttpRequest request, RequestOptions requestOptions, JavaType returnType) {
    java.net.http.HttpRequest.BodyPublisher body = java.net.http.HttpRequest.BodyPublishers.noBody();
    if (request.getBody() != null) {
      try {
        body = java.net.http.HttpRequest.BodyPublishers.ofByteArray(MAPPER.writeValueAsBytes(request.getBody()));
      } catch (IOException e) {
        throw new MitatecRuntimeException("Failed to write the request body", e);
      }
    }
    // The copy leaves the request's own map unchanged. putAll then lets an extra parameter replace
    // a request parameter of the same name, and that name keeps its original position.
    Map<String, String> query = new LinkedHashMap<>(request.getQueryParameters());
    if (requestOptions != null) {
      query.putAll(requestOptions.getExtraQueryParameters());
    }
    String pathAndQuery = request.getPath() + toQueryString(query);
    // The comparison is case-sensitive: only "GET" reads, and POST, PUT, DELETE or "get" all go to
    // WRITE hosts.
    CallType callType = "GET".equals(request.getMethod()) ? CallType.READ : CallType.WRITE;
    for (Host host : hosts) {
      if (!host.getCallTypes().contains(callType)) {
        continue;
      }
      java.net.http.HttpRequest.Builder builder = java.net.http.HttpRequest
        .newBuilder(URI.create(host.getScheme() + "://" + host.getUrl() + pathAndQuery))
        .method(request.getMethod(), body)
        .header("x-mitatec-workspace-id", workspaceId)
        .header("x-mitatec-api-key", apiKey)
        .header("User-Agent", userAgent)
        .header("Accept", "application/json");
      if (request.getBody() != null) {
        builder.header("Content-Type", "application/json");
      }
      if (requestOptions != null) {
        // setHeader replaces rather than adds, so an extra Accept or User-Agent header overrides
        // the default instead of being sent twice.
        requestOptions.getExtraHeaders().forEach(builder::setHeader);
      }
      HttpResponse<String> response;
      try {
        response = httpClient.send(builder.build(), HttpResponse.BodyHandlers.ofString());
      } catch (IOException e) {
        // A transport failure, such as a refused connection, moves on to the next eligible host. A
        // host that answered is never passed over.
        continue;
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new MitatecRuntimeException(e);
      }
      // Any status outside 200 to 299 ends the call at once, without trying more hosts. For
      // example, 404 / 100 is 4 and throws, while 204 / 100 is 2 and passes.
      if (response.statusCode() / 100 != 2) {
        throw new MitatecRuntimeException("Status code: " + response.statusCode() + ", body: " + response.body());
      }
      if (returnType == null || response.body().isEmpty()) {
        return null;
      }
      try {
        return MAPPER.readValue(response.body(), returnType);
      } catch (IOException e) {
        throw new MitatecRuntimeException("Failed to read the response body", e);
      }
    }
    // Reached when no host takes this call type, or when every host that does failed with an
    // IOException.
    throw new MitatecRuntimeException("Unreachable hosts: no " + callType + " host could be reached");
  }

  private static String toQueryString(Map<String, String> query) {
    if (query.isEmpty()) {
      return "";
    }
    return query.entrySet().stream()
      .map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
      .collect(Collectors.joining("&", "?", ""));
  }

  private static String encode(String value) {
    // URLEncoder writes spaces as "+", and swapping that for %20 keeps them as spaces in paths and
    // queries. A literal "+" was already encoded as %2B, so it is unaffected.
    return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
  }

  /**
   * Shuts the worker threads down, so that a program that is done with the client ends at once.
   */
  @Override
  public void close() {
    // shutdownNow interrupts running tasks, so a call still in flight may fail through send's
    // InterruptedException branch.
    executor.shutdownNow();
  }
}
