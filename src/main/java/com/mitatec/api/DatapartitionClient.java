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
import com.mitatec.model.common.V1RelationshipWithIncludes;
import com.mitatec.model.common.V1SearchParameters;
import com.mitatec.model.datapartition.V1PartitionResource;
import com.mitatec.utils.Parameters;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

/**
 * Client for the data partition endpoints of one workspace. Resources, relationships and query
 * results carry a payload type chosen by the caller, so each method takes a Class<T> innerType
 * next to the usual arguments.
 */
public class DatapartitionClient extends ApiClient {

  public DatapartitionClient(String workspaceId, String apiKey) {
    this(workspaceId, apiKey, null);
  }

  /**
   * The host list is derived from workspaceId before the base constructor runs, so the instance
   * stays tied to the workspace it was created with.
   */
  public DatapartitionClient(
    String workspaceId,
    String apiKey,
    ClientOptions options
  ) {
    super(
      workspaceId,
      apiKey,
      "Datapartition",
      options,
      getDefaultHosts(workspaceId)
    );
  }

  /**
   * This method is static because it runs inside the super(...) argument list. For workspaceId
   * "acme", both entries name "api.acme.mitatec.cloud": one is registered for READ calls and the
   * other for WRITE calls.
   */
  private static List<Host> getDefaultHosts(String workspaceId) {
    List<Host> hosts = new ArrayList<>();
    hosts.add(
      new Host(
        "api." + workspaceId + ".mitatec.cloud",
        EnumSet.of(CallType.READ)
      )
    );
    hosts.add(
      new Host(
        "api." + workspaceId + ".mitatec.cloud",
        EnumSet.of(CallType.WRITE)
      )
    );
    return hosts;
  }

  /**
   * Blocking form that waits on getCollectionResourceAsync through LaunderThrowable.await. All
   * arguments are passed on in the same order.
   */
  public <T> V1PartitionResource<T> getCollectionResource(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    List<String> includes,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    return LaunderThrowable.await(
      getCollectionResourceAsync(
        partitionKey,
        collectionKey,
        resourceId,
        includes,
        innerType,
        requestOptions
      )
    );
  }

  /**
   *
   * Fetch a resource from a collection
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param collectionKey collectionKey  (required)
   * @param resourceId resourceId  (required)
   * @param includes includes  (optional)
   *
   * @throws MitatecRuntimeException
   */
  public <T> V1PartitionResource<T> getCollectionResource(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    List<String> includes,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged to the full overload.
    return getCollectionResource(
      partitionKey,
      collectionKey,
      resourceId,
      includes,
      innerType,
      null
    );
  }

  public <T> V1PartitionResource<T> getCollectionResource(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // This overload has no includes argument, so null is passed in the includes position.
    return getCollectionResource(
      partitionKey,
      collectionKey,
      resourceId,
      null,
      innerType,
      requestOptions
    );
  }

  /**
   *
   * Fetch a resource from a collection
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param collectionKey collectionKey  (required)
   * @param resourceId resourceId  (required)
   *
   * @throws MitatecRuntimeException
   */
  public <T> V1PartitionResource<T> getCollectionResource(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // Both includes and requestOptions are passed as null.
    return getCollectionResource(
      partitionKey,
      collectionKey,
      resourceId,
      null,
      innerType,
      null
    );
  }

  /**
   * Each path value goes through Parameters.requireNonNull before the request is built, with a
   * message that names the parameter and this operation. includes and innerType are not checked.
   * setPath receives the values in the order of their placeholders in the template, so swapping
   * partitionKey, collectionKey or resourceId would put a value in the wrong path segment.
   */
  public <T> CompletableFuture<V1PartitionResource<T>> getCollectionResourceAsync(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    List<String> includes,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // verify the required parameter 'partitionKey' is set
    Parameters.requireNonNull(
      partitionKey,
      "Parameter `partitionKey` is required when calling `getCollectionResource`."
    );

    // verify the required parameter 'collectionKey' is set
    Parameters.requireNonNull(
      collectionKey,
      "Parameter `collectionKey` is required when calling `getCollectionResource`."
    );

    // verify the required parameter 'resourceId' is set
    Parameters.requireNonNull(
      resourceId,
      "Parameter `resourceId` is required when calling `getCollectionResource`."
    );

    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath(
        "/partitions/{partitionKey}/v1/collections/{collectionKey}/resources/{resourceId}",
        partitionKey,
        collectionKey,
        resourceId
      )
      .setMethod("GET")
      .addQueryParameter("includes", includes)
      .build();

    // Because T is erased at runtime, the raw V1PartitionResource.class and innerType are passed
    // separately so that the payload type is still known when the response is read.
    return this.executeAsync(
        request,
        requestOptions,
        V1PartitionResource.class,
        innerType
      );
  }

  /**
   *
   * Fetch a resource from a collection
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param collectionKey collectionKey  (required)
   * @param resourceId resourceId  (required)
   * @param includes includes  (optional)
   */
  public <T> CompletableFuture<V1PartitionResource<T>> getCollectionResourceAsync(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    List<String> includes,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged.
    return getCollectionResourceAsync(
      partitionKey,
      collectionKey,
      resourceId,
      includes,
      innerType,
      null
    );
  }

  public <T> CompletableFuture<V1PartitionResource<T>> getCollectionResourceAsync(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // This overload has no includes argument, so null is passed in the includes position.
    return getCollectionResourceAsync(
      partitionKey,
      collectionKey,
      resourceId,
      null,
      innerType,
      requestOptions
    );
  }

  /**
   *
   * Fetch a resource from a collection
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param collectionKey collectionKey  (required)
   * @param resourceId resourceId  (required)
   */
  public <T> CompletableFuture<V1PartitionResource<T>> getCollectionResourceAsync(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull String resourceId,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // Both includes and requestOptions are passed as null.
    return getCollectionResourceAsync(
      partitionKey,
      collectionKey,
      resourceId,
      null,
      innerType,
      null
    );
  }

  /**
   * Blocking form that waits on getRelationshipAsync through LaunderThrowable.await.
   */
  public <T> V1RelationshipWithIncludes<T> getRelationship(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    List<String> includes,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    return LaunderThrowable.await(
      getRelationshipAsync(
        partitionKey,
        relationshipType,
        relationshipId,
        includes,
        innerType,
        requestOptions
      )
    );
  }

  /**
   *
   * Fetches a relationship
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param relationshipType relationshipType  (required)
   * @param relationshipId relationshipId  (required)
   * @param includes includes  (optional)
   *
   * @throws MitatecRuntimeException
   */
  public <T> V1RelationshipWithIncludes<T> getRelationship(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    List<String> includes,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged to the full overload.
    return getRelationship(
      partitionKey,
      relationshipType,
      relationshipId,
      includes,
      innerType,
      null
    );
  }

  public <T> V1RelationshipWithIncludes<T> getRelationship(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // This overload has no includes argument, so null is passed in the includes position.
    return getRelationship(
      partitionKey,
      relationshipType,
      relationshipId,
      null,
      innerType,
      requestOptions
    );
  }

  /**
   *
   * Fetches a relationship
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param relationshipType relationshipType  (required)
   * @param relationshipId relationshipId  (required)
   *
   * @throws MitatecRuntimeException
   */
  public <T> V1RelationshipWithIncludes<T> getRelationship(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // Both includes and requestOptions are passed as null.
    return getRelationship(
      partitionKey,
      relationshipType,
      relationshipId,
      null,
      innerType,
      null
    );
  }

  /**
   * partitionKey, relationshipType and relationshipId are each checked with
   * Parameters.requireNonNull before the request is built. They are given to setPath in
   * placeholder order, so relationshipType fills the segment before relationshipId. includes is
   * optional and is sent as a query parameter.
   */
  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    List<String> includes,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // verify the required parameter 'partitionKey' is set
    Parameters.requireNonNull(
      partitionKey,
      "Parameter `partitionKey` is required when calling `getRelationship`."
    );

    // verify the required parameter 'relationshipType' is set
    Parameters.requireNonNull(
      relationshipType,
      "Parameter `relationshipType` is required when calling `getRelationship`."
    );

    // verify the required parameter 'relationshipId' is set
    Parameters.requireNonNull(
      relationshipId,
      "Parameter `relationshipId` is required when calling `getRelationship`."
    );

    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath(
        "/partitions/{partitionKey}/v1/relationships/{relationshipType}/{relationshipId}",
        partitionKey,
        relationshipType,
        relationshipId
      )
      .setMethod("GET")
      .addQueryParameter("includes", includes)
      .build();

    // The raw V1RelationshipWithIncludes.class is paired with innerType because T is erased at
    // runtime.
    return this.executeAsync(
        request,
        requestOptions,
        V1RelationshipWithIncludes.class,
        innerType
      );
  }

  /**
   *
   * Fetches a relationship
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param relationshipType relationshipType  (required)
   * @param relationshipId relationshipId  (required)
   * @param includes includes  (optional)
   */
  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    List<String> includes,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged.
    return getRelationshipAsync(
      partitionKey,
      relationshipType,
      relationshipId,
      includes,
      innerType,
      null
    );
  }

  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // This overload has no includes argument, so null is passed in the includes position.
    return getRelationshipAsync(
      partitionKey,
      relationshipType,
      relationshipId,
      null,
      innerType,
      requestOptions
    );
  }

  /**
   *
   * Fetches a relationship
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param relationshipType relationshipType  (required)
   * @param relationshipId relationshipId  (required)
   */
  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull String relationshipId,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // Both includes and requestOptions are passed as null.
    return getRelationshipAsync(
      partitionKey,
      relationshipType,
      relationshipId,
      null,
      innerType,
      null
    );
  }

  /**
   * Blocking form that waits on queryAsync through LaunderThrowable.await.
   */
  public <T> V1QueryResponse<T> query(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    return LaunderThrowable.await(
      queryAsync(
        partitionKey,
        collectionKey,
        v1SearchParameters,
        innerType,
        requestOptions
      )
    );
  }

  /**
   *
   * Executes a search query on a collection.
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param collectionKey collectionKey  (required)
   * @param v1SearchParameters Parameters. (required)
   *
   * @throws MitatecRuntimeException
   */
  public <T> V1QueryResponse<T> query(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged to the full overload.
    return query(
      partitionKey,
      collectionKey,
      v1SearchParameters,
      innerType,
      null
    );
  }

  /**
   * Unlike the fetch methods, this one uses POST, and v1SearchParameters travels as the request
   * body rather than as query values. The path therefore holds only partitionKey and
   * collectionKey, in that placeholder order. All three required arguments are checked with
   * Parameters.requireNonNull before the request is built.
   */
  public <T> CompletableFuture<V1QueryResponse<T>> queryAsync(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // verify the required parameter 'partitionKey' is set
    Parameters.requireNonNull(
      partitionKey,
      "Parameter `partitionKey` is required when calling `query`."
    );

    // verify the required parameter 'collectionKey' is set
    Parameters.requireNonNull(
      collectionKey,
      "Parameter `collectionKey` is required when calling `query`."
    );

    // verify the required parameter 'v1SearchParameters' is set
    Parameters.requireNonNull(
      v1SearchParameters,
      "Parameter `v1SearchParameters` is required when calling `query`."
    );

    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath(
        "/partitions/{partitionKey}/v1/collections/{collectionKey}/query",
        partitionKey,
        collectionKey
      )
      .setMethod("POST")
      .setBody(v1SearchParameters)
      .build();

    // The raw V1QueryResponse.class is paired with innerType because T is erased at runtime.
    return this.executeAsync(
        request,
        requestOptions,
        V1QueryResponse.class,
        innerType
      );
  }

  /**
   *
   * Executes a search query on a collection.
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param collectionKey collectionKey  (required)
   * @param v1SearchParameters Parameters. (required)
   */
  public <T> CompletableFuture<V1QueryResponse<T>> queryAsync(
    @Nonnull String partitionKey,
    @Nonnull String collectionKey,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged.
    return queryAsync(
      partitionKey,
      collectionKey,
      v1SearchParameters,
      innerType,
      null
    );
  }

  /**
   * Blocking form that waits on queryRelationshipsAsync through LaunderThrowable.await.
   */
  public <T> V1QueryResponse<T> queryRelationships(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    return LaunderThrowable.await(
      queryRelationshipsAsync(
        partitionKey,
        relationshipType,
        v1SearchParameters,
        innerType,
        requestOptions
      )
    );
  }

  /**
   *
   * Retrieves a list of relationships given a set of filters
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param relationshipType relationshipType  (required)
   * @param v1SearchParameters Parameters. (required)
   *
   * @throws MitatecRuntimeException
   */
  public <T> V1QueryResponse<T> queryRelationships(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged to the full overload.
    return queryRelationships(
      partitionKey,
      relationshipType,
      v1SearchParameters,
      innerType,
      null
    );
  }

  /**
   * This is the same shape as queryAsync, with relationshipType taking the place of collectionKey
   * in the path. The search parameters are sent as the POST body. All three required arguments are
   * checked with Parameters.requireNonNull before the request is built.
   */
  public <T> CompletableFuture<V1QueryResponse<T>> queryRelationshipsAsync(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // verify the required parameter 'partitionKey' is set
    Parameters.requireNonNull(
      partitionKey,
      "Parameter `partitionKey` is required when calling `queryRelationships`."
    );

    // verify the required parameter 'relationshipType' is set
    Parameters.requireNonNull(
      relationshipType,
      "Parameter `relationshipType` is required when calling `queryRelationships`."
    );

    // verify the required parameter 'v1SearchParameters' is set
    Parameters.requireNonNull(
      v1SearchParameters,
      "Parameter `v1SearchParameters` is required when calling `queryRelationships`."
    );

    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath(
        "/partitions/{partitionKey}/v1/relationships/{relationshipType}/query",
        partitionKey,
        relationshipType
      )
      .setMethod("POST")
      .setBody(v1SearchParameters)
      .build();

    // This shares V1QueryResponse with query, and innerType supplies the erased payload type.
    return this.executeAsync(
        request,
        requestOptions,
        V1QueryResponse.class,
        innerType
      );
  }

  /**
   *
   * Retrieves a list of relationships given a set of filters
   *
   * @param partitionKey partitionKey The partition key of the partition where to get the collection (required)
   * @param relationshipType relationshipType  (required)
   * @param v1SearchParameters Parameters. (required)
   */
  public <T> CompletableFuture<V1QueryResponse<T>> queryRelationshipsAsync(
    @Nonnull String partitionKey,
    @Nonnull String relationshipType,
    @Nonnull V1SearchParameters v1SearchParameters,
    Class<T> innerType
  )
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged.
    return queryRelationshipsAsync(
      partitionKey,
      relationshipType,
      v1SearchParameters,
      innerType,
      null
    );
  }
}
