/*
 * Wraps the Terminology HTTP API for one workspace. Each remote operation has an async method that
 * checks its required arguments, builds an HttpRequest from a path template, an HTTP method and an
 * optional body or query parameters, and passes it to the inherited executeAsync along with the
 * expected response type. Each blocking method calls its async counterpart and returns what
 * LaunderThrowable.await yields for that future, so each operation builds its request in only one
 * place. Shorter overloads pass null for omitted RequestOptions, and for the listing call also for
 * omitted paging values. Hosts are derived from the workspace ID once, at construction, and handed
 * to ApiClient.
 */
package com.mitatec.api;

import com.mitatec.ApiClient;
import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.mitatec.config.HttpRequest;
import com.mitatec.config.RequestOptions;
import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.exceptions.LaunderThrowable;
import com.mitatec.model.common.V1QueryResponse;
import com.mitatec.model.common.V1SearchParameters;
import com.mitatec.model.terminology.BulkConceptsRequest;
import com.mitatec.model.terminology.BulkVocabulariesRequest;
import com.mitatec.model.terminology.ListVocabularies200Response;
import com.mitatec.model.terminology.UpsertVocabularyRequest;
import com.mitatec.model.terminology.V1BulkConceptResponse;
import com.mitatec.model.terminology.V1BulkVocabularyResponse;
import com.mitatec.model.terminology.V1Concept;
import com.mitatec.model.terminology.V1Vocabulary;
import com.mitatec.utils.Parameters;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

/**
 * Declares no fields of its own; all connection settings reach ApiClient through the constructor's
 * super call, so an instance is configured only by that call.
 */
public class TerminologyClient extends ApiClient {

  // -------------- Constructor --------------

  /**
   * Instantiate the client using default options.
   *
   * @param workspaceId the ID of your workspace
   * @param apiKey the API Key of your workspace
   */
  public TerminologyClient(String workspaceId, String apiKey) {
    // Passes null as ClientOptions, so ApiClient gets no custom options, while the workspace ID is
    // still used to derive the hosts.
    this(workspaceId, apiKey, null);
  }

  /**
   * Instantiate the client using custom options.
   *
   * @param workspaceId the ID of your workspace
   * @param apiKey the API Key of your workspace
   * @param options the ClientOptions for the client
   */
  public TerminologyClient(String workspaceId, String apiKey, ClientOptions options) {
    // getDefaultHosts has to be static because it runs as an argument to super, before this object
    // exists. The string "Terminology" is handed to the base class unchanged, and the host list
    // depends only on workspaceId.
    super(workspaceId, apiKey, "Terminology", options, getDefaultHosts(workspaceId));
  }

  // -------------- Private --------------

  private static List<Host> getDefaultHosts(String workspaceId) {
    // Builds two entries with the same host name, one tagged READ and one tagged WRITE, so both
    // call types point at one endpoint. The workspace ID goes between the "api." prefix and the
    // fixed domain suffix without any check; a null ID becomes the text "null" through string
    // concatenation.
    List<Host> hosts = new ArrayList<Host>();
    hosts.add(new Host("api." + workspaceId + ".mitatec.cloud", EnumSet.of(CallType.READ)));
    hosts.add(new Host("api." + workspaceId + ".mitatec.cloud", EnumSet.of(CallType.WRITE)));
    return hosts;
  }

  /**
   * Blocking form: validation and request building all happen in bulkConceptsAsync, and this
   * method returns what LaunderThrowable.await yields for that future.
   */
  public V1BulkConceptResponse bulkConcepts(
    @Nonnull String vocabularyKey,
    @Nonnull BulkConceptsRequest bulkConceptsRequest,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.bulkConceptsAsync(
        vocabularyKey, bulkConceptsRequest, requestOptions));
  }

  /**
   * Overload that sends no per-request options, passing null through to the three-argument form.
   */
  public V1BulkConceptResponse bulkConcepts(
    @Nonnull String vocabularyKey,
    @Nonnull BulkConceptsRequest bulkConceptsRequest
  ) throws MitatecRuntimeException {
    return bulkConcepts(vocabularyKey, bulkConceptsRequest, null);
  }

  public CompletableFuture<V1BulkConceptResponse> bulkConceptsAsync(
    @Nonnull String vocabularyKey,
    @Nonnull BulkConceptsRequest bulkConceptsRequest,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // The null checks run before any request is built, so a missing key or body is rejected by
    // Parameters.requireNonNull and executeAsync is never reached; each message names both the
    // parameter and the operation.
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `bulkConcepts`.");
    Parameters.requireNonNull(bulkConceptsRequest, "Parameter `bulkConceptsRequest` is required when calling `bulkConcepts`.");
    // The single {vocabularyKey} placeholder is filled from the trailing argument, e.g. key "k1"
    // gives /terminology/v1/vocabularies/k1/concepts/bulk; the request object goes in as the POST
    // body.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}/concepts/bulk", vocabularyKey)
            .setMethod("POST")
            .setBody(bulkConceptsRequest)
            .build();

    // The empty anonymous subclass {} lets TypeReference keep V1BulkConceptResponse as its type
    // argument at runtime despite erasure, which tells executeAsync what to produce.
    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1BulkConceptResponse>() {}
      );
  }

  /**
   * Async overload without options; it forwards null for requestOptions.
   */
  public CompletableFuture<V1BulkConceptResponse> bulkConceptsAsync(
    @Nonnull String vocabularyKey,
    @Nonnull BulkConceptsRequest bulkConceptsRequest
  ) throws MitatecRuntimeException {
    return bulkConceptsAsync(vocabularyKey, bulkConceptsRequest, null);
  }

  public V1BulkVocabularyResponse bulkVocabularies(
    @Nonnull BulkVocabulariesRequest bulkVocabulariesRequest,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Blocking form of the vocabulary bulk call; it waits on bulkVocabulariesAsync through
    // LaunderThrowable.await.
    return LaunderThrowable.await(this.bulkVocabulariesAsync(
        bulkVocabulariesRequest, requestOptions));
  }

  public V1BulkVocabularyResponse bulkVocabularies(
    @Nonnull BulkVocabulariesRequest bulkVocabulariesRequest
  ) throws MitatecRuntimeException {
    return bulkVocabularies(bulkVocabulariesRequest, null);
  }

  public CompletableFuture<V1BulkVocabularyResponse> bulkVocabulariesAsync(
    @Nonnull BulkVocabulariesRequest bulkVocabulariesRequest,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // This path has no placeholder, so the body is the only argument that needs checking.
    Parameters.requireNonNull(bulkVocabulariesRequest, "Parameter `bulkVocabulariesRequest` is required when calling `bulkVocabularies`.");
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/bulk")
            .setMethod("POST")
            .setBody(bulkVocabulariesRequest)
            .build();

    // Response is typed through the same TypeReference pattern as the concept bulk call.
    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1BulkVocabularyResponse>() {}
      );
  }

  public CompletableFuture<V1BulkVocabularyResponse> bulkVocabulariesAsync(
    @Nonnull BulkVocabulariesRequest bulkVocabulariesRequest
  ) throws MitatecRuntimeException {
    return bulkVocabulariesAsync(bulkVocabulariesRequest, null);
  }

  /**
   * Returns nothing: the awaited value of the Void future is discarded, but the call still waits
   * through LaunderThrowable.await before it returns.
   */
  public void deleteConcept(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    LaunderThrowable.await(this.deleteConceptAsync(
        vocabularyKey, conceptCode, requestOptions));
  }

  public void deleteConcept(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode
  ) throws MitatecRuntimeException {
    deleteConcept(vocabularyKey, conceptCode, null);
  }

  public CompletableFuture<Void> deleteConceptAsync(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Both path values are checked before the builder runs; either one being null stops the call
    // before any request exists.
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `deleteConcept`.");
    Parameters.requireNonNull(conceptCode, "Parameter `conceptCode` is required when calling `deleteConcept`.");
    // Placeholders are filled in order: vocabularyKey, then conceptCode, e.g. ("k1", "c9") gives
    // /terminology/v1/vocabularies/k1/concepts/c9. Swapping the two arguments would address a
    // different resource. getConcept and upsertConcept use this same template.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}/concepts/{conceptCode}", vocabularyKey, conceptCode)
            .setMethod("DELETE")
            .build();

    // null is passed as the response type to match the Void result; the caller gets nothing to
    // read from a delete.
    return this.executeAsync(
        request,
        requestOptions,
        null
      );
  }

  public CompletableFuture<Void> deleteConceptAsync(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode
  ) throws MitatecRuntimeException {
    return deleteConceptAsync(vocabularyKey, conceptCode, null);
  }

  public void deleteVocabulary(
    @Nonnull String vocabularyKey,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Blocking delete of a whole vocabulary; like deleteConcept, it discards the awaited value.
    LaunderThrowable.await(this.deleteVocabularyAsync(
        vocabularyKey, requestOptions));
  }

  public void deleteVocabulary(
    @Nonnull String vocabularyKey
  ) throws MitatecRuntimeException {
    deleteVocabulary(vocabularyKey, null);
  }

  public CompletableFuture<Void> deleteVocabularyAsync(
    @Nonnull String vocabularyKey,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `deleteVocabulary`.");
    // Same template as getVocabulary and upsertVocabulary; only the DELETE method sets this
    // request apart.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}", vocabularyKey)
            .setMethod("DELETE")
            .build();

    // No response type is given, which fits the Void future.
    return this.executeAsync(
        request,
        requestOptions,
        null
      );
  }

  public CompletableFuture<Void> deleteVocabularyAsync(
    @Nonnull String vocabularyKey
  ) throws MitatecRuntimeException {
    return deleteVocabularyAsync(vocabularyKey, null);
  }

  /**
   * Blocking read of one concept, addressed by vocabulary key and concept code.
   */
  public V1Concept getConcept(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.getConceptAsync(
        vocabularyKey, conceptCode, requestOptions));
  }

  public V1Concept getConcept(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode
  ) throws MitatecRuntimeException {
    return getConcept(vocabularyKey, conceptCode, null);
  }

  public CompletableFuture<V1Concept> getConceptAsync(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `getConcept`.");
    Parameters.requireNonNull(conceptCode, "Parameter `conceptCode` is required when calling `getConcept`.");
    // GET on the concept path shared with deleteConcept and upsertConcept, with no body.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}/concepts/{conceptCode}", vocabularyKey, conceptCode)
            .setMethod("GET")
            .build();

    // Declares V1Concept as the type executeAsync should produce for this future.
    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1Concept>() {}
      );
  }

  public CompletableFuture<V1Concept> getConceptAsync(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode
  ) throws MitatecRuntimeException {
    return getConceptAsync(vocabularyKey, conceptCode, null);
  }

  public V1Vocabulary getVocabulary(
    @Nonnull String vocabularyKey,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Blocking read of one vocabulary through getVocabularyAsync.
    return LaunderThrowable.await(this.getVocabularyAsync(
        vocabularyKey, requestOptions));
  }

  public V1Vocabulary getVocabulary(
    @Nonnull String vocabularyKey
  ) throws MitatecRuntimeException {
    return getVocabulary(vocabularyKey, null);
  }

  public CompletableFuture<V1Vocabulary> getVocabularyAsync(
    @Nonnull String vocabularyKey,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `getVocabulary`.");
    // GET on the single-vocabulary path, e.g. key "k1" gives /terminology/v1/vocabularies/k1.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}", vocabularyKey)
            .setMethod("GET")
            .build();

    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1Vocabulary>() {}
      );
  }

  public CompletableFuture<V1Vocabulary> getVocabularyAsync(
    @Nonnull String vocabularyKey
  ) throws MitatecRuntimeException {
    return getVocabularyAsync(vocabularyKey, null);
  }

  /**
   * page and perPage are boxed Integers so that null can mean "not given"; there is no range check
   * here, so zero or negative values reach the query builder as they are.
   */
  public ListVocabularies200Response listVocabularies(
    Integer page,
    Integer perPage,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.listVocabulariesAsync(
        page, perPage, requestOptions));
  }

  public ListVocabularies200Response listVocabularies(
    Integer page,
    Integer perPage
  ) throws MitatecRuntimeException {
    return listVocabularies(page, perPage, null);
  }

  /**
   * Options-only overload: both paging values are sent as null.
   */
  public ListVocabularies200Response listVocabularies(
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return listVocabularies(null, null, requestOptions);
  }

  /**
   * Overload with no arguments: paging and options are all null.
   */
  public ListVocabularies200Response listVocabularies() throws MitatecRuntimeException {
    return listVocabularies(null, null, null);
  }

  public CompletableFuture<ListVocabularies200Response> listVocabulariesAsync(
    Integer page,
    Integer perPage,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Every argument is optional, so this method has no requireNonNull checks; paging values, null
    // or not, go to addQueryParameter unchanged under the names "page" and "perPage".
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies")
            .setMethod("GET")
            .addQueryParameter("page", page)
            .addQueryParameter("perPage", perPage)
            .build();

    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<ListVocabularies200Response>() {}
      );
  }

  public CompletableFuture<ListVocabularies200Response> listVocabulariesAsync(
    Integer page,
    Integer perPage
  ) throws MitatecRuntimeException {
    return listVocabulariesAsync(page, perPage, null);
  }

  public CompletableFuture<ListVocabularies200Response> listVocabulariesAsync(
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return listVocabulariesAsync(null, null, requestOptions);
  }

  public CompletableFuture<ListVocabularies200Response> listVocabulariesAsync() throws MitatecRuntimeException {
    return listVocabulariesAsync(null, null, null);
  }

  /**
   * Generic over the hit type T: the caller picks it through innerType, e.g. queryConcepts(key,
   * params, V1Concept.class) returns V1QueryResponse<V1Concept>.
   */
  public <T> V1QueryResponse<T> queryConcepts(
    @Nonnull String vocabularyKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.queryConceptsAsync(
        vocabularyKey, v1SearchParameters, innerType, requestOptions));
  }

  public <T> V1QueryResponse<T> queryConcepts(
    @Nonnull String vocabularyKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType
  ) throws MitatecRuntimeException {
    return queryConcepts(vocabularyKey, v1SearchParameters, innerType, null);
  }

  public <T> CompletableFuture<V1QueryResponse<T>> queryConceptsAsync(
    @Nonnull String vocabularyKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Only the key and the search parameters are checked; innerType is not.
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `queryConcepts`.");
    Parameters.requireNonNull(v1SearchParameters, "Parameter `v1SearchParameters` is required when calling `queryConcepts`.");
    // The query is a POST to .../concepts/query, with the search parameters as the body.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}/concepts/query", vocabularyKey)
            .setMethod("POST")
            .setBody(v1SearchParameters)
            .build();

    // A TypeReference<V1QueryResponse<T>> would capture only the type variable T, because T is
    // erased at runtime, so the raw V1QueryResponse class and the concrete innerType go in as two
    // separate arguments to a different executeAsync overload.
    return this.executeAsync(
        request,
        requestOptions,
        V1QueryResponse.class,
        innerType
      );
  }

  /**
   * Forwards null options and keeps the caller's innerType.
   */
  public <T> CompletableFuture<V1QueryResponse<T>> queryConceptsAsync(
    @Nonnull String vocabularyKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType
  ) throws MitatecRuntimeException {
    return queryConceptsAsync(vocabularyKey, v1SearchParameters, innerType, null);
  }

  public V1Concept upsertConcept(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    @Nonnull V1Concept v1Concept,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // Blocking upsert; it returns the V1Concept that the awaited future yields.
    return LaunderThrowable.await(this.upsertConceptAsync(
        vocabularyKey, conceptCode, v1Concept, requestOptions));
  }

  public V1Concept upsertConcept(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    @Nonnull V1Concept v1Concept
  ) throws MitatecRuntimeException {
    return upsertConcept(vocabularyKey, conceptCode, v1Concept, null);
  }

  public CompletableFuture<V1Concept> upsertConceptAsync(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    @Nonnull V1Concept v1Concept,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // All three arguments are required: two fill the path and the third is the PUT body.
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `upsertConcept`.");
    Parameters.requireNonNull(conceptCode, "Parameter `conceptCode` is required when calling `upsertConcept`.");
    Parameters.requireNonNull(v1Concept, "Parameter `v1Concept` is required when calling `upsertConcept`.");
    // Same template as getConcept and deleteConcept, so a path change must be made in all three;
    // only the PUT method and the body differ here.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}/concepts/{conceptCode}", vocabularyKey, conceptCode)
            .setMethod("PUT")
            .setBody(v1Concept)
            .build();

    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1Concept>() {}
      );
  }

  public CompletableFuture<V1Concept> upsertConceptAsync(
    @Nonnull String vocabularyKey,
    @Nonnull String conceptCode,
    @Nonnull V1Concept v1Concept
  ) throws MitatecRuntimeException {
    return upsertConceptAsync(vocabularyKey, conceptCode, v1Concept, null);
  }

  /**
   * Blocking upsert of a vocabulary through upsertVocabularyAsync.
   */
  public V1Vocabulary upsertVocabulary(
    @Nonnull String vocabularyKey,
    @Nonnull UpsertVocabularyRequest upsertVocabularyRequest,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.upsertVocabularyAsync(
        vocabularyKey, upsertVocabularyRequest, requestOptions));
  }

  public V1Vocabulary upsertVocabulary(
    @Nonnull String vocabularyKey,
    @Nonnull UpsertVocabularyRequest upsertVocabularyRequest
  ) throws MitatecRuntimeException {
    return upsertVocabulary(vocabularyKey, upsertVocabularyRequest, null);
  }

  public CompletableFuture<V1Vocabulary> upsertVocabularyAsync(
    @Nonnull String vocabularyKey,
    @Nonnull UpsertVocabularyRequest upsertVocabularyRequest,
    RequestOptions requestOptions
  ) throws MitatecRuntimeException {
    // The key is needed for the path and the request object for the body; a null in either stops
    // the call.
    Parameters.requireNonNull(vocabularyKey, "Parameter `vocabularyKey` is required when calling `upsertVocabulary`.");
    Parameters.requireNonNull(upsertVocabularyRequest, "Parameter `upsertVocabularyRequest` is required when calling `upsertVocabulary`.");
    // The key goes in the path and UpsertVocabularyRequest is the body, so the type sent differs
    // from the V1Vocabulary type declared for the response.
    HttpRequest request =
        HttpRequest
            .builder()
            .setPath("/terminology/v1/vocabularies/{vocabularyKey}", vocabularyKey)
            .setMethod("PUT")
            .setBody(upsertVocabularyRequest)
            .build();

    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1Vocabulary>() {}
      );
  }

  /**
   * Last convenience overload; it forwards null for requestOptions like every shorter form in this
   * class.
   */
  public CompletableFuture<V1Vocabulary> upsertVocabularyAsync(
    @Nonnull String vocabularyKey,
    @Nonnull UpsertVocabularyRequest upsertVocabularyRequest
  ) throws MitatecRuntimeException {
    return upsertVocabularyAsync(vocabularyKey, upsertVocabularyRequest, null);
  }
}
