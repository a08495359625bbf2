/*
 * Wraps each Registry HTTP endpoint in a typed Java call whose path is rooted at a source key.
 * Every endpoint follows one chain of calls. The short overloads fill missing optional arguments
 * with null and delegate to the full overload. The full blocking overload hands the full async
 * overload's future to LaunderThrowable.await. The full async overload checks its required
 * arguments with Parameters.requireNonNull, builds an HttpRequest from a path template, an HTTP
 * method and an optional body or query parameters, and passes it to the inherited executeAsync.
 * Generic payloads are decoded through a raw class plus innerType, other payloads through a
 * Jackson TypeReference, and deletes get null.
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
import com.mitatec.model.common.V1DomainResource;
import com.mitatec.model.common.V1DomainResourceWithIncludes;
import com.mitatec.model.common.V1PatchOperation;
import com.mitatec.model.common.V1Relationship;
import com.mitatec.model.common.V1RelationshipWithIncludes;
import com.mitatec.model.common.V1Resource;
import com.mitatec.model.registry.BulkRelationshipsRequest;
import com.mitatec.model.registry.BulkResourcesRequest;
import com.mitatec.model.registry.CreateContainedResourceRequest;
import com.mitatec.model.registry.CreateResourceRequest;
import com.mitatec.model.registry.ListProfiles200Response;
import com.mitatec.model.registry.ListPurgeOperations200Response;
import com.mitatec.model.registry.ListRelationshipDefinitions200Response;
import com.mitatec.model.registry.UpsertContainedResourceRequest;
import com.mitatec.model.registry.V1BulkRelationshipResponse;
import com.mitatec.model.registry.V1BulkRelationshipResult;
import com.mitatec.model.registry.V1BulkResourceResponse;
import com.mitatec.model.registry.V1BulkResourceResult;
import com.mitatec.model.registry.V1Bundle;
import com.mitatec.model.registry.V1BundleResponse;
import com.mitatec.model.registry.V1Profile;
import com.mitatec.model.registry.V1PurgeOperation;
import com.mitatec.model.registry.V1RelationshipDefinition;
import com.mitatec.utils.Parameters;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

/**
 * A Registry client.
 */
@SuppressWarnings("unused")
public class RegistryClient extends ApiClient {

  /**
   * Initialize the Registry client.
   *
   * @param workspaceId the workspaceId
   * @param apiKey the apiKey
   */
  public RegistryClient(String workspaceId, String apiKey) {
    // Passes null for the options, so construction always goes through the three-argument
    // constructor below and reaches the superclass in one place only.
    this(workspaceId, apiKey, null);
  }

  /**
   * Initialize the Registry client.
   *
   * @param workspaceId the workspaceId
   * @param apiKey the apiKey
   * @param options Additional client
   *     options.
   */
  public RegistryClient(String workspaceId, String apiKey, ClientOptions options) {
    // getDefaultHosts must be static because it runs inside the super(...) argument list, before
    // any instance method may be called. It derives the hosts from the same workspaceId that is
    // given to the superclass, next to the fixed name "Registry". When this constructor is reached
    // from the two-argument one, options is null.
    super(workspaceId, apiKey, "Registry", options, getDefaultHosts(workspaceId));
  }

  /**
   * Default routing strategy.
   *
   * @param workspaceId the workspaceId
   */
  private static List<Host> getDefaultHosts(String workspaceId) {
    // A new mutable list is built on every call, so each client instance receives its own host
    // list rather than a shared one.
    List<Host> hosts = new ArrayList<>();
    // The host name is built by plain concatenation. With workspaceId "acme" the middle label is
    // "acme". By Java's string rules a null workspaceId becomes the text "null" rather than
    // raising an error.
    hosts.add(new Host("api." + workspaceId + ".mitatec.cloud", EnumSet.of(CallType.READ)));
    // The same host name is registered a second time under WRITE, as a separate list element with
    // its own one-element EnumSet. Read and write calls therefore each have exactly one matching
    // entry in this list.
    hosts.add(new Host("api." + workspaceId + ".mitatec.cloud", EnumSet.of(CallType.WRITE)));
    // The list order is READ first, then WRITE; this is the order the superclass receives.
    return hosts;
  }

  /**
   * Blocking form of bulkRelationshipsAsync. Validation and request building live only in the
   * async method, so any change to this endpoint belongs there, and this overload just forwards
   * its arguments in the same order.
   */
  public V1BulkRelationshipResponse bulkRelationships(
      @Nonnull String sourceKey,
      @Nonnull BulkRelationshipsRequest bulkRelationshipsRequest,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // The async method's null checks run before its future exists. This call only hands the
    // finished future to LaunderThrowable.await and returns what it yields.
    return LaunderThrowable.await(
        this.bulkRelationshipsAsync(
        sourceKey
        ,bulkRelationshipsRequest
        ,requestOptions));
  }

  /**
   * Convenience overload without RequestOptions: it forwards null, which travels unchanged down to
   * executeAsync.
   */
  public V1BulkRelationshipResponse bulkRelationships(
      @Nonnull String sourceKey,
      @Nonnull BulkRelationshipsRequest bulkRelationshipsRequest
      ) throws MitatecRuntimeException {
    return bulkRelationships(
      sourceKey, bulkRelationshipsRequest, null);
  }

  /**
   * POSTs the bulk relationship payload for one source. Both requireNonNull checks come before the
   * builder, so they run on the caller's thread when the method is entered, before any request
   * object or future is created.
   */
  public CompletableFuture<V1BulkRelationshipResponse> bulkRelationshipsAsync(
      @Nonnull String sourceKey,
      @Nonnull BulkRelationshipsRequest bulkRelationshipsRequest,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `bulkRelationships`.");
    // verify the required parameter 'bulkRelationshipsRequest' is set
    Parameters.requireNonNull(bulkRelationshipsRequest, "Parameter `bulkRelationshipsRequest` is required when calling `bulkRelationships`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationships/bulk", sourceKey)
        .setMethod("POST")
        .setBody(bulkRelationshipsRequest)
        .build();

    // The empty braces create an anonymous subclass of the abstract Jackson TypeReference. That
    // subclass keeps the full response type available at runtime despite erasure; without the
    // braces the expression would not compile.
    return this.executeAsync(request, requestOptions, new TypeReference<V1BulkRelationshipResponse>() {});
  }

  /**
   * Async overload without RequestOptions. It passes null through, so its future comes from the
   * same executeAsync call as the full form.
   */
  public CompletableFuture<V1BulkRelationshipResponse> bulkRelationshipsAsync(
      @Nonnull String sourceKey,
      @Nonnull BulkRelationshipsRequest bulkRelationshipsRequest
      ) throws MitatecRuntimeException {
    return bulkRelationshipsAsync(
        sourceKey, bulkRelationshipsRequest, null);
  }

  /**
   * Blocking counterpart of bulkResourcesAsync. It mirrors bulkRelationships except for the
   * request type, the response type and the resources path segment.
   */
  public V1BulkResourceResponse bulkResources(
      @Nonnull String sourceKey,
      @Nonnull BulkResourcesRequest bulkResourcesRequest,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // Uses the same await-and-return pattern as bulkRelationships, so both bulk submissions behave
    // alike when blocking.
    return LaunderThrowable.await(
        this.bulkResourcesAsync(
        sourceKey
        ,bulkResourcesRequest
        ,requestOptions));
  }

  public V1BulkResourceResponse bulkResources(
      @Nonnull String sourceKey,
      @Nonnull BulkResourcesRequest bulkResourcesRequest
      ) throws MitatecRuntimeException {
    return bulkResources(
      sourceKey, bulkResourcesRequest, null);
  }

  /**
   * sourceKey fills the single {sourceKey} placeholder and the request object becomes the POST
   * body. getBulkResourcesResultAsync reads the sibling path /resources/bulk/{bulkId} under the
   * same source key.
   */
  public CompletableFuture<V1BulkResourceResponse> bulkResourcesAsync(
      @Nonnull String sourceKey,
      @Nonnull BulkResourcesRequest bulkResourcesRequest,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `bulkResources`.");
    // verify the required parameter 'bulkResourcesRequest' is set
    Parameters.requireNonNull(bulkResourcesRequest, "Parameter `bulkResourcesRequest` is required when calling `bulkResources`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/bulk", sourceKey)
        .setMethod("POST")
        .setBody(bulkResourcesRequest)
        .build();

    // Non-generic responses use a TypeReference token. The generic endpoints further down pass a
    // raw class plus innerType instead.
    return this.executeAsync(request, requestOptions, new TypeReference<V1BulkResourceResponse>() {});
  }

  public CompletableFuture<V1BulkResourceResponse> bulkResourcesAsync(
      @Nonnull String sourceKey,
      @Nonnull BulkResourcesRequest bulkResourcesRequest
      ) throws MitatecRuntimeException {
    return bulkResourcesAsync(
        sourceKey, bulkResourcesRequest, null);
  }

  /**
   * Blocking form of bundleOperationsAsync; its result is the V1BundleResponse decoded by that
   * method.
   */
  public V1BundleResponse bundleOperations(
      @Nonnull String sourceKey,
      @Nonnull V1Bundle v1Bundle,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.bundleOperationsAsync(
        sourceKey
        ,v1Bundle
        ,requestOptions));
  }

  public V1BundleResponse bundleOperations(
      @Nonnull String sourceKey,
      @Nonnull V1Bundle v1Bundle
      ) throws MitatecRuntimeException {
    return bundleOperations(
      sourceKey, v1Bundle, null);
  }

  /**
   * POSTs a V1Bundle to /v1/bundle under the source. Unlike the two bulk endpoints, this class has
   * no companion method that looks the outcome up again later by id.
   */
  public CompletableFuture<V1BundleResponse> bundleOperationsAsync(
      @Nonnull String sourceKey,
      @Nonnull V1Bundle v1Bundle,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `bundleOperations`.");
    // verify the required parameter 'v1Bundle' is set
    Parameters.requireNonNull(v1Bundle, "Parameter `v1Bundle` is required when calling `bundleOperations`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/bundle", sourceKey)
        .setMethod("POST")
        .setBody(v1Bundle)
        .build();

    // Decoding target is V1BundleResponse, which differs from the V1Bundle type that was sent.
    return this.executeAsync(request, requestOptions, new TypeReference<V1BundleResponse>() {});
  }

  public CompletableFuture<V1BundleResponse> bundleOperationsAsync(
      @Nonnull String sourceKey,
      @Nonnull V1Bundle v1Bundle
      ) throws MitatecRuntimeException {
    return bundleOperationsAsync(
        sourceKey, v1Bundle, null);
  }

  public <T> V1Resource<T> createContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull CreateContainedResourceRequest createContainedResourceRequest,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // All seven arguments are forwarded in declaration order. Swapping id and
    // nestedContainsPathEqualStar would still compile, because both are Strings, but would fill
    // the wrong path placeholders.
    return LaunderThrowable.await(
        this.createContainedResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,nestedContainsPathEqualStar
        ,createContainedResourceRequest
        ,innerType
        ,requestOptions));
  }

  /**
   * Overload without RequestOptions; it forwards null for the options, as every short overload in
   * this class does.
   */
  public <T> V1Resource<T> createContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull CreateContainedResourceRequest createContainedResourceRequest,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return createContainedResource(
      sourceKey,resourceType,id,nestedContainsPathEqualStar,createContainedResourceRequest, innerType, null);
  }

  /**
   * Builds the deepest path in this class. Four values fill {sourceKey}, {resourceType}, {id} and
   * {nestedContainsPath=*} from left to right. With "s1", "Patient", "42" and "notes", those four
   * placeholders take exactly those values in that order. The five required checks run in
   * parameter order before the builder.
   */
  public <T> CompletableFuture<V1Resource<T>> createContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull CreateContainedResourceRequest createContainedResourceRequest,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `createContainedResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `createContainedResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `createContainedResource`.");
    // verify the required parameter 'nestedContainsPathEqualStar' is set
    Parameters.requireNonNull(nestedContainsPathEqualStar, "Parameter `nestedContainsPathEqualStar` is required when calling `createContainedResource`.");
    // verify the required parameter 'createContainedResourceRequest' is set
    Parameters.requireNonNull(createContainedResourceRequest, "Parameter `createContainedResourceRequest` is required when calling `createContainedResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}/{nestedContainsPath=*}", sourceKey,resourceType,id,nestedContainsPathEqualStar)
        .setMethod("POST")
        .setBody(createContainedResourceRequest)
        .build();

    // A TypeReference<V1Resource<T>> cannot capture T, because T is erased at runtime, so the raw
    // class and innerType travel separately. This is the only endpoint here whose result is
    // V1Resource rather than V1DomainResource, even though upsert on the same path returns
    // V1DomainResource.
    return this.executeAsync(request, requestOptions, V1Resource.class, innerType);
  }

  public <T> CompletableFuture<V1Resource<T>> createContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull CreateContainedResourceRequest createContainedResourceRequest,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    // Async form without options; the trailing spaces after innerType in the parameter list have
    // no effect.
    return createContainedResourceAsync(
        sourceKey, resourceType, id, nestedContainsPathEqualStar, createContainedResourceRequest, innerType, null);
  }

  /**
   * V1PurgeOperation is both the request type and the response type. The caller's object is sent
   * as the body, and the reply is decoded separately into the same class.
   */
  public V1PurgeOperation createPurgeOperation(
      @Nonnull String sourceKey,
      @Nonnull V1PurgeOperation v1PurgeOperation,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.createPurgeOperationAsync(
        sourceKey
        ,v1PurgeOperation
        ,requestOptions));
  }

  public V1PurgeOperation createPurgeOperation(
      @Nonnull String sourceKey,
      @Nonnull V1PurgeOperation v1PurgeOperation
      ) throws MitatecRuntimeException {
    return createPurgeOperation(
      sourceKey, v1PurgeOperation, null);
  }

  /**
   * POST to /v1/purge. listPurgeOperationsAsync uses the identical path with GET, so the HTTP
   * method alone separates creating a purge from listing purges.
   */
  public CompletableFuture<V1PurgeOperation> createPurgeOperationAsync(
      @Nonnull String sourceKey,
      @Nonnull V1PurgeOperation v1PurgeOperation,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `createPurgeOperation`.");
    // verify the required parameter 'v1PurgeOperation' is set
    Parameters.requireNonNull(v1PurgeOperation, "Parameter `v1PurgeOperation` is required when calling `createPurgeOperation`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/purge", sourceKey)
        .setMethod("POST")
        .setBody(v1PurgeOperation)
        .build();

    // The decoded reply is a distinct V1PurgeOperation. The object the caller passed in is only
    // serialized as the body, not updated from the response by this method.
    return this.executeAsync(request, requestOptions, new TypeReference<V1PurgeOperation>() {});
  }

  public CompletableFuture<V1PurgeOperation> createPurgeOperationAsync(
      @Nonnull String sourceKey,
      @Nonnull V1PurgeOperation v1PurgeOperation
      ) throws MitatecRuntimeException {
    return createPurgeOperationAsync(
        sourceKey, v1PurgeOperation, null);
  }

  /**
   * v1Relationship is the raw V1Relationship type, so its own type argument is not checked against
   * T. T only shapes how the response is decoded.
   */
  public <T> V1Relationship<T> createRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull V1Relationship v1Relationship,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.createRelationshipAsync(
        sourceKey
        ,relationshipType
        ,v1Relationship
        ,innerType
        ,requestOptions));
  }

  public <T> V1Relationship<T> createRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull V1Relationship v1Relationship,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return createRelationship(
      sourceKey,relationshipType,v1Relationship, innerType, null);
  }

  /**
   * relationshipType is a path segment, so the same body can be posted under different
   * relationship types. sourceKey and relationshipType fill the two placeholders in that order.
   */
  public <T> CompletableFuture<V1Relationship<T>> createRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull V1Relationship v1Relationship,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `createRelationship`.");
    // verify the required parameter 'relationshipType' is set
    Parameters.requireNonNull(relationshipType, "Parameter `relationshipType` is required when calling `createRelationship`.");
    // verify the required parameter 'v1Relationship' is set
    Parameters.requireNonNull(v1Relationship, "Parameter `v1Relationship` is required when calling `createRelationship`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationships/{relationshipType}", sourceKey,relationshipType)
        .setMethod("POST")
        .setBody(v1Relationship)
        .build();

    // Raw V1Relationship.class plus innerType yields V1Relationship<T>. updateRelationshipAsync
    // uses the same pair, so create and update decode their responses identically.
    return this.executeAsync(request, requestOptions, V1Relationship.class, innerType);
  }

  public <T> CompletableFuture<V1Relationship<T>> createRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull V1Relationship v1Relationship,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return createRelationshipAsync(
        sourceKey, relationshipType, v1Relationship, innerType, null);
  }

  public <T> V1DomainResource<T> createResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      CreateResourceRequest createResourceRequest,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // Forwards to createResourceAsync, whose checks cover only sourceKey and resourceType.
    return LaunderThrowable.await(
        this.createResourceAsync(
        sourceKey
        ,resourceType
        ,createResourceRequest
        ,innerType
        ,requestOptions));
  }

  public <T> V1DomainResource<T> createResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      CreateResourceRequest createResourceRequest,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return createResource(
      sourceKey,resourceType,createResourceRequest, innerType, null);
  }

  /**
   * Body-less overload. A call such as createResource(key, type, null, Foo.class) does not land
   * here: Foo.class cannot be a RequestOptions, so Java picks the body-taking overload with a null
   * body instead.
   */
  public <T> V1DomainResource<T> createResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return createResource(
        sourceKey,resourceType,null, innerType, requestOptions);
  }

  /**
   * Shortest form: the body and the options both become null.
   */
  public <T> V1DomainResource<T> createResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return createResource(
      sourceKey,resourceType,null, innerType, null);
  }

  /**
   * Only sourceKey and resourceType are checked. The POST goes to /resources/{resourceType} with
   * no id, whereas upsertResourceAsync uses PUT on a path that includes {id}, supplied by the
   * caller.
   */
  public <T> CompletableFuture<V1DomainResource<T>> createResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      CreateResourceRequest createResourceRequest,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `createResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `createResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}", sourceKey,resourceType)
        .setMethod("POST")
        .setBody(createResourceRequest)
        .build();

    // Decodes into V1DomainResource<T> through the raw class plus innerType pair. Leaving
    // innerType null skips no check here, because none is made on it.
    return this.executeAsync(request, requestOptions, V1DomainResource.class, innerType);
  }

  public <T> CompletableFuture<V1DomainResource<T>> createResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      CreateResourceRequest createResourceRequest,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return createResourceAsync(
        sourceKey, resourceType, createResourceRequest, innerType, null);
  }

  /**
   * Async form with options but no body; it puts null in the body position before delegating.
   */
  public <T> CompletableFuture<V1DomainResource<T>> createResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return createResourceAsync(
        sourceKey, resourceType, null, innerType, requestOptions);
  }

  public <T> CompletableFuture<V1DomainResource<T>> createResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return createResourceAsync(
        sourceKey, resourceType, null, innerType, null);
  }

  /**
   * Returns nothing: the Void future is awaited and its value dropped.
   */
  public void deleteContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // The await result is unused, so this method only waits for the deletion future, unlike the
    // value-returning wrappers.
    LaunderThrowable.await(
        this.deleteContainedResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,nestedContainsPathEqualStar
        ,requestOptions));
  }

  public void deleteContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar
      ) throws MitatecRuntimeException {
    deleteContainedResource(
      sourceKey,resourceType,id,nestedContainsPathEqualStar, null);
  }

  /**
   * Uses the same four-placeholder path as creating, getting and upserting a contained resource;
   * the DELETE method is what selects the operation. No body is set on the builder.
   */
  public CompletableFuture<Void> deleteContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `deleteContainedResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `deleteContainedResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `deleteContainedResource`.");
    // verify the required parameter 'nestedContainsPathEqualStar' is set
    Parameters.requireNonNull(nestedContainsPathEqualStar, "Parameter `nestedContainsPathEqualStar` is required when calling `deleteContainedResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}/{nestedContainsPath=*}", sourceKey,resourceType,id,nestedContainsPathEqualStar)
        .setMethod("DELETE")
        .build();

    // The response type is null: no TypeReference or class is given for decoding, which matches
    // the CompletableFuture<Void> return type.
    return this.executeAsync(request, requestOptions, null);
  }

  public CompletableFuture<Void> deleteContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar
      ) throws MitatecRuntimeException {
    return deleteContainedResourceAsync(
        sourceKey, resourceType, id, nestedContainsPathEqualStar, null);
  }

  /**
   * Blocking delete of one relationship; it returns nothing, like the other delete wrappers.
   */
  public void deleteRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    LaunderThrowable.await(
        this.deleteRelationshipAsync(
        sourceKey
        ,relationshipType
        ,id
        ,requestOptions));
  }

  public void deleteRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id
      ) throws MitatecRuntimeException {
    deleteRelationship(
      sourceKey,relationshipType,id, null);
  }

  /**
   * Shares /relationships/{relationshipType}/{id} with getRelationshipAsync (GET) and
   * updateRelationshipAsync (PATCH). All three fill the placeholders with sourceKey,
   * relationshipType and id in that order, so changing the template affects all three only if each
   * copy is edited.
   */
  public CompletableFuture<Void> deleteRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `deleteRelationship`.");
    // verify the required parameter 'relationshipType' is set
    Parameters.requireNonNull(relationshipType, "Parameter `relationshipType` is required when calling `deleteRelationship`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `deleteRelationship`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationships/{relationshipType}/{id}", sourceKey,relationshipType,id)
        .setMethod("DELETE")
        .build();

    // No decoding target is supplied, as in the other deletes.
    return this.executeAsync(request, requestOptions, null);
  }

  public CompletableFuture<Void> deleteRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id
      ) throws MitatecRuntimeException {
    return deleteRelationshipAsync(
        sourceKey, relationshipType, id, null);
  }

  /**
   * Blocking delete of a top-level resource, awaited and discarded like the other deletes.
   */
  public void deleteResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    LaunderThrowable.await(
        this.deleteResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,requestOptions));
  }

  public void deleteResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id
      ) throws MitatecRuntimeException {
    deleteResource(
      sourceKey,resourceType,id, null);
  }

  /**
   * Deletes the resource at /resources/{resourceType}/{id}. Contained resources beneath it go
   * through deleteContainedResourceAsync, which adds the nested path segment.
   */
  public CompletableFuture<Void> deleteResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `deleteResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `deleteResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `deleteResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}", sourceKey,resourceType,id)
        .setMethod("DELETE")
        .build();

    // A null third argument gives a Void future with no decoding target.
    return this.executeAsync(request, requestOptions, null);
  }

  public CompletableFuture<Void> deleteResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id
      ) throws MitatecRuntimeException {
    return deleteResourceAsync(
        sourceKey, resourceType, id, null);
  }

  /**
   * withReceipts is a boxed Boolean, so null can mean "not given"; the shorter overloads pass null
   * for it.
   */
  public V1BulkRelationshipResult getBulkRelationshipsResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getBulkRelationshipsResultAsync(
        sourceKey
        ,bulkId
        ,withReceipts
        ,requestOptions));
  }

  public V1BulkRelationshipResult getBulkRelationshipsResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts
      ) throws MitatecRuntimeException {
    return getBulkRelationshipsResult(
      sourceKey,bulkId,withReceipts, null);
  }

  /**
   * A call such as getBulkRelationshipsResult(key, id, null) matches both this overload and the
   * Boolean one, so javac rejects it as ambiguous. Casting the null to RequestOptions or Boolean
   * picks one.
   */
  public V1BulkRelationshipResult getBulkRelationshipsResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getBulkRelationshipsResult(
        sourceKey,bulkId,null,requestOptions);
  }

  public V1BulkRelationshipResult getBulkRelationshipsResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId
      ) throws MitatecRuntimeException {
    return getBulkRelationshipsResult(
      sourceKey,bulkId,null, null);
  }

  /**
   * GETs the outcome of a bulk relationship submission by bulkId. withReceipts goes to
   * addQueryParameter as is, even when null, and is not added to the path.
   */
  public CompletableFuture<V1BulkRelationshipResult> getBulkRelationshipsResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getBulkRelationshipsResult`.");
    // verify the required parameter 'bulkId' is set
    Parameters.requireNonNull(bulkId, "Parameter `bulkId` is required when calling `getBulkRelationshipsResult`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationships/bulk/{bulkId}", sourceKey,bulkId)
        .setMethod("GET")
        .addQueryParameter("withReceipts", withReceipts)
        .build();

    // Non-generic result, decoded through a TypeReference like the submission response.
    return this.executeAsync(request, requestOptions, new TypeReference<V1BulkRelationshipResult>() {});
  }

  public CompletableFuture<V1BulkRelationshipResult> getBulkRelationshipsResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts
      ) throws MitatecRuntimeException {
    return getBulkRelationshipsResultAsync(
        sourceKey, bulkId, withReceipts, null);
  }

  /**
   * The same bare-null ambiguity as in the blocking overloads applies here between the Boolean and
   * RequestOptions forms.
   */
  public CompletableFuture<V1BulkRelationshipResult> getBulkRelationshipsResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getBulkRelationshipsResultAsync(
        sourceKey, bulkId, null, requestOptions);
  }

  public CompletableFuture<V1BulkRelationshipResult> getBulkRelationshipsResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId
      ) throws MitatecRuntimeException {
    return getBulkRelationshipsResultAsync(
        sourceKey, bulkId, null, null);
  }

  /**
   * Blocking form for reading a bulk resource result, with the same optional withReceipts flag as
   * the relationship variant.
   */
  public V1BulkResourceResult getBulkResourcesResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getBulkResourcesResultAsync(
        sourceKey
        ,bulkId
        ,withReceipts
        ,requestOptions));
  }

  public V1BulkResourceResult getBulkResourcesResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts
      ) throws MitatecRuntimeException {
    return getBulkResourcesResult(
      sourceKey,bulkId,withReceipts, null);
  }

  /**
   * A bare null as the third argument is again ambiguous against the Boolean overload and needs a
   * cast.
   */
  public V1BulkResourceResult getBulkResourcesResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getBulkResourcesResult(
        sourceKey,bulkId,null,requestOptions);
  }

  public V1BulkResourceResult getBulkResourcesResult(
      @Nonnull String sourceKey,
      @Nonnull String bulkId
      ) throws MitatecRuntimeException {
    return getBulkResourcesResult(
      sourceKey,bulkId,null, null);
  }

  /**
   * Resource-side twin of getBulkRelationshipsResultAsync; only the resources path segment and the
   * V1BulkResourceResult type differ.
   */
  public CompletableFuture<V1BulkResourceResult> getBulkResourcesResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getBulkResourcesResult`.");
    // verify the required parameter 'bulkId' is set
    Parameters.requireNonNull(bulkId, "Parameter `bulkId` is required when calling `getBulkResourcesResult`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/bulk/{bulkId}", sourceKey,bulkId)
        .setMethod("GET")
        .addQueryParameter("withReceipts", withReceipts)
        .build();

    return this.executeAsync(request, requestOptions, new TypeReference<V1BulkResourceResult>() {});
  }

  public CompletableFuture<V1BulkResourceResult> getBulkResourcesResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      Boolean withReceipts
      ) throws MitatecRuntimeException {
    return getBulkResourcesResultAsync(
        sourceKey, bulkId, withReceipts, null);
  }

  /**
   * Options-only async form; withReceipts is forwarded as null.
   */
  public CompletableFuture<V1BulkResourceResult> getBulkResourcesResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getBulkResourcesResultAsync(
        sourceKey, bulkId, null, requestOptions);
  }

  public CompletableFuture<V1BulkResourceResult> getBulkResourcesResultAsync(
      @Nonnull String sourceKey,
      @Nonnull String bulkId
      ) throws MitatecRuntimeException {
    return getBulkResourcesResultAsync(
        sourceKey, bulkId, null, null);
  }

  /**
   * Reads one contained resource. T comes from innerType, as in the other generic wrappers.
   */
  public <T> V1DomainResource<T> getContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getContainedResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,nestedContainsPathEqualStar
        ,innerType
        ,requestOptions));
  }

  /**
   * Overload without options; the closing parenthesis sits on the innerType line here, which has
   * no effect on behaviour.
   */
  public <T> V1DomainResource<T> getContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      Class<T> innerType      ) throws MitatecRuntimeException {
    return getContainedResource(
      sourceKey,resourceType,id,nestedContainsPathEqualStar, innerType, null);
  }

  /**
   * GET on the contained-resource path with no body and no query parameters. The nested path value
   * is required even for reads, and all four path values are checked before the builder.
   */
  public <T> CompletableFuture<V1DomainResource<T>> getContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getContainedResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `getContainedResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `getContainedResource`.");
    // verify the required parameter 'nestedContainsPathEqualStar' is set
    Parameters.requireNonNull(nestedContainsPathEqualStar, "Parameter `nestedContainsPathEqualStar` is required when calling `getContainedResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}/{nestedContainsPath=*}", sourceKey,resourceType,id,nestedContainsPathEqualStar)
        .setMethod("GET")
        .build();

    // Decodes into V1DomainResource<T>, the same shape that upsertContainedResourceAsync returns,
    // while createContainedResourceAsync on the same path returns V1Resource<T>.
    return this.executeAsync(request, requestOptions, V1DomainResource.class, innerType);
  }

  public <T> CompletableFuture<V1DomainResource<T>> getContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return getContainedResourceAsync(
        sourceKey, resourceType, id, nestedContainsPathEqualStar, innerType, null);
  }

  /**
   * Blocking lookup of one profile, returning the decoded V1Profile.
   */
  public V1Profile getProfile(
      @Nonnull String sourceKey,
      @Nonnull String profileKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getProfileAsync(
        sourceKey
        ,profileKey
        ,requestOptions));
  }

  public V1Profile getProfile(
      @Nonnull String sourceKey,
      @Nonnull String profileKey
      ) throws MitatecRuntimeException {
    return getProfile(
      sourceKey,profileKey, null);
  }

  /**
   * Looks up a single profile by profileKey under the source. listProfilesAsync covers the whole
   * collection at /v1/profiles.
   */
  public CompletableFuture<V1Profile> getProfileAsync(
      @Nonnull String sourceKey,
      @Nonnull String profileKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getProfile`.");
    // verify the required parameter 'profileKey' is set
    Parameters.requireNonNull(profileKey, "Parameter `profileKey` is required when calling `getProfile`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/profiles/{profileKey}", sourceKey,profileKey)
        .setMethod("GET")
        .build();

    // Decoded through a TypeReference, since V1Profile takes no type argument.
    return this.executeAsync(request, requestOptions, new TypeReference<V1Profile>() {});
  }

  public CompletableFuture<V1Profile> getProfileAsync(
      @Nonnull String sourceKey,
      @Nonnull String profileKey
      ) throws MitatecRuntimeException {
    return getProfileAsync(
        sourceKey, profileKey, null);
  }

  /**
   * Blocking lookup of one purge operation by its id.
   */
  public V1PurgeOperation getPurgeOperation(
      @Nonnull String sourceKey,
      @Nonnull String purgeId,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getPurgeOperationAsync(
        sourceKey
        ,purgeId
        ,requestOptions));
  }

  public V1PurgeOperation getPurgeOperation(
      @Nonnull String sourceKey,
      @Nonnull String purgeId
      ) throws MitatecRuntimeException {
    return getPurgeOperation(
      sourceKey,purgeId, null);
  }

  /**
   * Reads one purge operation by purgeId. Its response type matches what createPurgeOperationAsync
   * returns, so a created operation and a fetched one decode into the same class.
   */
  public CompletableFuture<V1PurgeOperation> getPurgeOperationAsync(
      @Nonnull String sourceKey,
      @Nonnull String purgeId,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getPurgeOperation`.");
    // verify the required parameter 'purgeId' is set
    Parameters.requireNonNull(purgeId, "Parameter `purgeId` is required when calling `getPurgeOperation`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/purge/{purgeId}", sourceKey,purgeId)
        .setMethod("GET")
        .build();

    return this.executeAsync(request, requestOptions, new TypeReference<V1PurgeOperation>() {});
  }

  public CompletableFuture<V1PurgeOperation> getPurgeOperationAsync(
      @Nonnull String sourceKey,
      @Nonnull String purgeId
      ) throws MitatecRuntimeException {
    return getPurgeOperationAsync(
        sourceKey, purgeId, null);
  }

  /**
   * includes is an optional list that is sent as a query parameter; the overloads without it pass
   * null.
   */
  public <T> V1RelationshipWithIncludes<T> getRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getRelationshipAsync(
        sourceKey
        ,relationshipType
        ,id
        ,includes
        ,innerType
        ,requestOptions));
  }

  public <T> V1RelationshipWithIncludes<T> getRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return getRelationship(
      sourceKey,relationshipType,id,includes, innerType, null);
  }

  /**
   * A call such as getRelationship(key, type, id, null, Foo.class) selects the list-taking
   * overload, because Foo.class cannot be a RequestOptions. With a null includes list it then
   * behaves like this overload.
   */
  public <T> V1RelationshipWithIncludes<T> getRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getRelationship(
        sourceKey,relationshipType,id,null, innerType, requestOptions);
  }

  public <T> V1RelationshipWithIncludes<T> getRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return getRelationship(
      sourceKey,relationshipType,id,null, innerType, null);
  }

  /**
   * Three path placeholders plus one query parameter. The List<String> is passed whole to
   * addQueryParameter, so how several entries appear in the query string is up to HttpRequest.
   */
  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getRelationship`.");
    // verify the required parameter 'relationshipType' is set
    Parameters.requireNonNull(relationshipType, "Parameter `relationshipType` is required when calling `getRelationship`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `getRelationship`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationships/{relationshipType}/{id}", sourceKey,relationshipType,id)
        .setMethod("GET")
        .addQueryParameter("includes", includes)
        .build();

    // The result type V1RelationshipWithIncludes<T> differs from the V1Relationship<T> returned by
    // create and update on the same relationship type.
    return this.executeAsync(request, requestOptions, V1RelationshipWithIncludes.class, innerType);
  }

  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return getRelationshipAsync(
        sourceKey, relationshipType, id, includes, innerType, null);
  }

  /**
   * Async form without includes; null fills the list position before delegating.
   */
  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getRelationshipAsync(
        sourceKey, relationshipType, id, null, innerType, requestOptions);
  }

  public <T> CompletableFuture<V1RelationshipWithIncludes<T>> getRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return getRelationshipAsync(
        sourceKey, relationshipType, id, null, innerType, null);
  }

  /**
   * Blocking lookup of one relationship definition by key.
   */
  public V1RelationshipDefinition getRelationshipDefinition(
      @Nonnull String sourceKey,
      @Nonnull String relationshipDefinitionKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getRelationshipDefinitionAsync(
        sourceKey
        ,relationshipDefinitionKey
        ,requestOptions));
  }

  public V1RelationshipDefinition getRelationshipDefinition(
      @Nonnull String sourceKey,
      @Nonnull String relationshipDefinitionKey
      ) throws MitatecRuntimeException {
    return getRelationshipDefinition(
      sourceKey,relationshipDefinitionKey, null);
  }

  /**
   * Fetches one definition by relationshipDefinitionKey. The hyphenated relationship-definitions
   * segment is shared with listRelationshipDefinitionsAsync, which omits the key.
   */
  public CompletableFuture<V1RelationshipDefinition> getRelationshipDefinitionAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipDefinitionKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getRelationshipDefinition`.");
    // verify the required parameter 'relationshipDefinitionKey' is set
    Parameters.requireNonNull(relationshipDefinitionKey, "Parameter `relationshipDefinitionKey` is required when calling `getRelationshipDefinition`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationship-definitions/{relationshipDefinitionKey}", sourceKey,relationshipDefinitionKey)
        .setMethod("GET")
        .build();

    return this.executeAsync(request, requestOptions, new TypeReference<V1RelationshipDefinition>() {});
  }

  public CompletableFuture<V1RelationshipDefinition> getRelationshipDefinitionAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipDefinitionKey
      ) throws MitatecRuntimeException {
    return getRelationshipDefinitionAsync(
        sourceKey, relationshipDefinitionKey, null);
  }

  /**
   * Reads one resource, optionally asking for includes; T comes from innerType.
   */
  public <T> V1DomainResourceWithIncludes<T> getResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.getResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,includes
        ,innerType
        ,requestOptions));
  }

  public <T> V1DomainResourceWithIncludes<T> getResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return getResource(
      sourceKey,resourceType,id,includes, innerType, null);
  }

  /**
   * Overload without includes. Because innerType is a Class, a null in the fourth position of the
   * six-argument form is what selects the list variant.
   */
  public <T> V1DomainResourceWithIncludes<T> getResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getResource(
        sourceKey,resourceType,id,null, innerType, requestOptions);
  }

  public <T> V1DomainResourceWithIncludes<T> getResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return getResource(
      sourceKey,resourceType,id,null, innerType, null);
  }

  /**
   * Mirror of getRelationshipAsync for resources: the same three required path values, the same
   * includes query parameter, and a raw-class plus innerType decode into
   * V1DomainResourceWithIncludes<T>.
   */
  public <T> CompletableFuture<V1DomainResourceWithIncludes<T>> getResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `getResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `getResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `getResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}", sourceKey,resourceType,id)
        .setMethod("GET")
        .addQueryParameter("includes", includes)
        .build();

    // The generic result needs the raw class and innerType pair, because the payload type varies
    // per call.
    return this.executeAsync(request, requestOptions, V1DomainResourceWithIncludes.class, innerType);
  }

  public <T> CompletableFuture<V1DomainResourceWithIncludes<T>> getResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      List<String> includes,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return getResourceAsync(
        sourceKey, resourceType, id, includes, innerType, null);
  }

  public <T> CompletableFuture<V1DomainResourceWithIncludes<T>> getResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return getResourceAsync(
        sourceKey, resourceType, id, null, innerType, requestOptions);
  }

  public <T> CompletableFuture<V1DomainResourceWithIncludes<T>> getResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return getResourceAsync(
        sourceKey, resourceType, id, null, innerType, null);
  }

  /**
   * page and perPage are boxed Integers, so either can be null. The shorter overloads set both to
   * null together.
   */
  public ListProfiles200Response listProfiles(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.listProfilesAsync(
        sourceKey
        ,page
        ,perPage
        ,requestOptions));
  }

  public ListProfiles200Response listProfiles(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage
      ) throws MitatecRuntimeException {
    return listProfiles(
      sourceKey,page,perPage, null);
  }

  /**
   * Two-argument form with sourceKey and options only; both paging values are passed as null.
   */
  public ListProfiles200Response listProfiles(
      @Nonnull String sourceKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return listProfiles(
        sourceKey,null,null,requestOptions);
  }

  public ListProfiles200Response listProfiles(
      @Nonnull String sourceKey
      ) throws MitatecRuntimeException {
    return listProfiles(
      sourceKey,null,null, null);
  }

  /**
   * No range check is made on page or perPage here. Any Integer, including zero or a negative
   * value, goes to addQueryParameter unchanged. Only sourceKey is required.
   */
  public CompletableFuture<ListProfiles200Response> listProfilesAsync(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `listProfiles`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/profiles", sourceKey)
        .setMethod("GET")
        .addQueryParameter("page", page)
        .addQueryParameter("perPage", perPage)
        .build();

    // The page wrapper is decoded through a TypeReference; the class has no innerType form for
    // lists.
    return this.executeAsync(request, requestOptions, new TypeReference<ListProfiles200Response>() {});
  }

  public CompletableFuture<ListProfiles200Response> listProfilesAsync(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage
      ) throws MitatecRuntimeException {
    return listProfilesAsync(
        sourceKey, page, perPage, null);
  }

  public CompletableFuture<ListProfiles200Response> listProfilesAsync(
      @Nonnull String sourceKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return listProfilesAsync(
        sourceKey, null, null, requestOptions);
  }

  public CompletableFuture<ListProfiles200Response> listProfilesAsync(
      @Nonnull String sourceKey
      ) throws MitatecRuntimeException {
    return listProfilesAsync(
        sourceKey, null, null, null);
  }

  /**
   * Blocking paged listing of purge operations, with the same paging arguments as listProfiles.
   */
  public ListPurgeOperations200Response listPurgeOperations(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.listPurgeOperationsAsync(
        sourceKey
        ,page
        ,perPage
        ,requestOptions));
  }

  public ListPurgeOperations200Response listPurgeOperations(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage
      ) throws MitatecRuntimeException {
    return listPurgeOperations(
      sourceKey,page,perPage, null);
  }

  public ListPurgeOperations200Response listPurgeOperations(
      @Nonnull String sourceKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return listPurgeOperations(
        sourceKey,null,null,requestOptions);
  }

  public ListPurgeOperations200Response listPurgeOperations(
      @Nonnull String sourceKey
      ) throws MitatecRuntimeException {
    return listPurgeOperations(
      sourceKey,null,null, null);
  }

  /**
   * Uses the same paging pattern as listProfilesAsync on the /v1/purge collection. Because
   * createPurgeOperationAsync POSTs to the identical path, editing this template changes only the
   * GET side.
   */
  public CompletableFuture<ListPurgeOperations200Response> listPurgeOperationsAsync(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `listPurgeOperations`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/purge", sourceKey)
        .setMethod("GET")
        .addQueryParameter("page", page)
        .addQueryParameter("perPage", perPage)
        .build();

    return this.executeAsync(request, requestOptions, new TypeReference<ListPurgeOperations200Response>() {});
  }

  public CompletableFuture<ListPurgeOperations200Response> listPurgeOperationsAsync(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage
      ) throws MitatecRuntimeException {
    return listPurgeOperationsAsync(
        sourceKey, page, perPage, null);
  }

  public CompletableFuture<ListPurgeOperations200Response> listPurgeOperationsAsync(
      @Nonnull String sourceKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return listPurgeOperationsAsync(
        sourceKey, null, null, requestOptions);
  }

  public CompletableFuture<ListPurgeOperations200Response> listPurgeOperationsAsync(
      @Nonnull String sourceKey
      ) throws MitatecRuntimeException {
    return listPurgeOperationsAsync(
        sourceKey, null, null, null);
  }

  /**
   * Blocking paged listing of relationship definitions.
   */
  public ListRelationshipDefinitions200Response listRelationshipDefinitions(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.listRelationshipDefinitionsAsync(
        sourceKey
        ,page
        ,perPage
        ,requestOptions));
  }

  public ListRelationshipDefinitions200Response listRelationshipDefinitions(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage
      ) throws MitatecRuntimeException {
    return listRelationshipDefinitions(
      sourceKey,page,perPage, null);
  }

  public ListRelationshipDefinitions200Response listRelationshipDefinitions(
      @Nonnull String sourceKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return listRelationshipDefinitions(
        sourceKey,null,null,requestOptions);
  }

  public ListRelationshipDefinitions200Response listRelationshipDefinitions(
      @Nonnull String sourceKey
      ) throws MitatecRuntimeException {
    return listRelationshipDefinitions(
      sourceKey,null,null, null);
  }

  /**
   * Paged GET on the relationship-definitions collection. Only sourceKey is checked, and page and
   * perPage pass through unchecked, as in the other list methods.
   */
  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `listRelationshipDefinitions`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationship-definitions", sourceKey)
        .setMethod("GET")
        .addQueryParameter("page", page)
        .addQueryParameter("perPage", perPage)
        .build();

    // The response wrapper is decoded through a TypeReference, so no innerType is involved.
    return this.executeAsync(request, requestOptions, new TypeReference<ListRelationshipDefinitions200Response>() {});
  }

  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(
      @Nonnull String sourceKey,
      Integer page,
      Integer perPage
      ) throws MitatecRuntimeException {
    return listRelationshipDefinitionsAsync(
        sourceKey, page, perPage, null);
  }

  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(
      @Nonnull String sourceKey,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return listRelationshipDefinitionsAsync(
        sourceKey, null, null, requestOptions);
  }

  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(
      @Nonnull String sourceKey
      ) throws MitatecRuntimeException {
    return listRelationshipDefinitionsAsync(
        sourceKey, null, null, null);
  }

  /**
   * The body is a list of V1PatchOperation values. Only a null list is guarded here; an empty list
   * is not inspected by this class and reaches setBody as it is.
   */
  public <T> V1Relationship<T> updateRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      @Nonnull List<V1PatchOperation> v1PatchOperation,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.updateRelationshipAsync(
        sourceKey
        ,relationshipType
        ,id
        ,v1PatchOperation
        ,innerType
        ,requestOptions));
  }

  public <T> V1Relationship<T> updateRelationship(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      @Nonnull List<V1PatchOperation> v1PatchOperation,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return updateRelationship(
      sourceKey,relationshipType,id,v1PatchOperation, innerType, null);
  }

  /**
   * PATCH on the relationship path with the operation list as the body. Unlike
   * createRelationshipAsync, the id is part of the path, and four arguments are checked before the
   * builder.
   */
  public <T> CompletableFuture<V1Relationship<T>> updateRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      @Nonnull List<V1PatchOperation> v1PatchOperation,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `updateRelationship`.");
    // verify the required parameter 'relationshipType' is set
    Parameters.requireNonNull(relationshipType, "Parameter `relationshipType` is required when calling `updateRelationship`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `updateRelationship`.");
    // verify the required parameter 'v1PatchOperation' is set
    Parameters.requireNonNull(v1PatchOperation, "Parameter `v1PatchOperation` is required when calling `updateRelationship`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/relationships/{relationshipType}/{id}", sourceKey,relationshipType,id)
        .setMethod("PATCH")
        .setBody(v1PatchOperation)
        .build();

    // Decoding matches createRelationshipAsync, so the updated relationship comes back as
    // V1Relationship<T>.
    return this.executeAsync(request, requestOptions, V1Relationship.class, innerType);
  }

  public <T> CompletableFuture<V1Relationship<T>> updateRelationshipAsync(
      @Nonnull String sourceKey,
      @Nonnull String relationshipType,
      @Nonnull String id,
      @Nonnull List<V1PatchOperation> v1PatchOperation,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return updateRelationshipAsync(
        sourceKey, relationshipType, id, v1PatchOperation, innerType, null);
  }

  /**
   * Blocking upsert of a contained resource; the request body is required, unlike createResource's
   * body.
   */
  public <T> V1DomainResource<T> upsertContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull UpsertContainedResourceRequest upsertContainedResourceRequest,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.upsertContainedResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,nestedContainsPathEqualStar
        ,upsertContainedResourceRequest
        ,innerType
        ,requestOptions));
  }

  public <T> V1DomainResource<T> upsertContainedResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull UpsertContainedResourceRequest upsertContainedResourceRequest,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return upsertContainedResource(
      sourceKey,resourceType,id,nestedContainsPathEqualStar,upsertContainedResourceRequest, innerType, null);
  }

  /**
   * PUT on the contained path, whereas create uses POST on the same path. Five required checks,
   * one per reference argument except innerType, come before the builder.
   */
  public <T> CompletableFuture<V1DomainResource<T>> upsertContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull UpsertContainedResourceRequest upsertContainedResourceRequest,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `upsertContainedResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `upsertContainedResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `upsertContainedResource`.");
    // verify the required parameter 'nestedContainsPathEqualStar' is set
    Parameters.requireNonNull(nestedContainsPathEqualStar, "Parameter `nestedContainsPathEqualStar` is required when calling `upsertContainedResource`.");
    // verify the required parameter 'upsertContainedResourceRequest' is set
    Parameters.requireNonNull(upsertContainedResourceRequest, "Parameter `upsertContainedResourceRequest` is required when calling `upsertContainedResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}/{nestedContainsPath=*}", sourceKey,resourceType,id,nestedContainsPathEqualStar)
        .setMethod("PUT")
        .setBody(upsertContainedResourceRequest)
        .build();

    // The result is V1DomainResource<T>, the same type that getContainedResourceAsync decodes for
    // this path.
    return this.executeAsync(request, requestOptions, V1DomainResource.class, innerType);
  }

  public <T> CompletableFuture<V1DomainResource<T>> upsertContainedResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull String nestedContainsPathEqualStar,
      @Nonnull UpsertContainedResourceRequest upsertContainedResourceRequest,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    return upsertContainedResourceAsync(
        sourceKey, resourceType, id, nestedContainsPathEqualStar, upsertContainedResourceRequest, innerType, null);
  }

  /**
   * v1DomainResource is the raw type, so its payload type is not tied to T, which only affects how
   * the response is decoded.
   */
  public <T> V1DomainResource<T> upsertResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull V1DomainResource v1DomainResource,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(
        this.upsertResourceAsync(
        sourceKey
        ,resourceType
        ,id
        ,v1DomainResource
        ,innerType
        ,requestOptions));
  }

  public <T> V1DomainResource<T> upsertResource(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull V1DomainResource v1DomainResource,
      Class<T> innerType
      ) throws MitatecRuntimeException {
    return upsertResource(
      sourceKey,resourceType,id,v1DomainResource, innerType, null);
  }

  /**
   * PUT to /resources/{resourceType}/{id}, where the caller chooses the id, unlike
   * createResourceAsync, which posts to the type collection without one. The whole
   * V1DomainResource is sent as the body.
   */
  public <T> CompletableFuture<V1DomainResource<T>> upsertResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull V1DomainResource v1DomainResource,
      Class<T> innerType,
      RequestOptions requestOptions) throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(sourceKey, "Parameter `sourceKey` is required when calling `upsertResource`.");
    // verify the required parameter 'resourceType' is set
    Parameters.requireNonNull(resourceType, "Parameter `resourceType` is required when calling `upsertResource`.");
    // verify the required parameter 'id' is set
    Parameters.requireNonNull(id, "Parameter `id` is required when calling `upsertResource`.");
    // verify the required parameter 'v1DomainResource' is set
    Parameters.requireNonNull(v1DomainResource, "Parameter `v1DomainResource` is required when calling `upsertResource`.");
    // create path and map variables
    HttpRequest request = HttpRequest
        .builder()
        .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}", sourceKey,resourceType,id)
        .setMethod("PUT")
        .setBody(v1DomainResource)
        .build();

    // The generic decode uses the same raw V1DomainResource.class that also appears as the request
    // body's type.
    return this.executeAsync(request, requestOptions, V1DomainResource.class, innerType);
  }

  public <T> CompletableFuture<V1DomainResource<T>> upsertResourceAsync(
      @Nonnull String sourceKey,
      @Nonnull String resourceType,
      @Nonnull String id,
      @Nonnull V1DomainResource v1DomainResource,
      Class<T> innerType      
      ) throws MitatecRuntimeException {
    // Last async overload; it fills null for the options, like every short form in this class.
    return upsertResourceAsync(
        sourceKey, resourceType, id, v1DomainResource, innerType, null);
  }
}
