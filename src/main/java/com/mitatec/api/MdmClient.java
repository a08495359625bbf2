package com.mitatec.api;

import com.mitatec.ApiClient;
import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.mitatec.config.HttpRequest;
import com.mitatec.config.RequestOptions;
import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.exceptions.LaunderThrowable;
import com.mitatec.model.mdm.EntityResolutionPreviewRequest;
import com.mitatec.model.mdm.ListCollections200Response;
import com.mitatec.model.mdm.ListRelationshipDefinitions200Response;
import com.mitatec.model.mdm.ListRelativeIdentityCollections200Response;
import com.mitatec.model.mdm.V1Collection;
import com.mitatec.model.mdm.V1EntityResolutionPreviewResponse;
import com.mitatec.model.mdm.V1RelationshipDefinition;
import com.mitatec.model.mdm.V1RelativeIdentityDefinition;
import com.mitatec.model.mdm.V2MDMProfile;
import com.mitatec.utils.Parameters;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

/**
 * Mitatec MDM REST client
 */
public class MdmClient extends ApiClient {

  public MdmClient(String workspaceId, String apiKey) {
    this(workspaceId, apiKey, null);
  }

  public MdmClient(String workspaceId, String apiKey, ClientOptions options) {
    // The host list is computed from workspaceId before ApiClient's constructor runs. "Mdm" and
    // options are handed on as given, so a null options value reaches ApiClient unchanged.
    super(workspaceId, apiKey, "Mdm", options, getDefaultHosts(workspaceId));
  }

  /**
   * Static because it is evaluated inside the super(...) call, before the instance exists. Both
   * entries share one hostname built from the workspace id, so workspace "ws1" gives
   * "api.ws1.mitatec.cloud" for reads and again for writes; there is no fallback host.
   */
  private static List<Host> getDefaultHosts(String workspaceId) {
    List<Host> hosts = new ArrayList<>();
    hosts.add(new Host("api." + workspaceId + ".mitatec.cloud", EnumSet.of(CallType.READ)));
    // Same host as the line above, split only by call type, so read and write traffic always
    // resolve to the same endpoint.
    hosts.add(new Host("api." + workspaceId + ".mitatec.cloud", EnumSet.of(CallType.WRITE)));
    return hosts;
  }

  /**
   * Preview entity resolution
   * 
   * @param collectionKey  (required)
   * @param entityResolutionPreviewRequest  (required)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.V1EntityResolutionPreviewResponse
   * @throws MitatecRuntimeException if fails to make API call
   */
  public V1EntityResolutionPreviewResponse entityResolutionPreview(@Nonnull String collectionKey, @Nonnull EntityResolutionPreviewRequest entityResolutionPreviewRequest, RequestOptions requestOptions) throws MitatecRuntimeException {
    // The synchronous form only waits on the async call's future, so validation, path building and
    // error handling live in one place, the Async method.
    return LaunderThrowable.await(this.entityResolutionPreviewAsync(collectionKey, entityResolutionPreviewRequest, requestOptions));
  }

  /**
   * Overloads that omit requestOptions pass null, the same as the callers who pass null
   * themselves.
   */
  public V1EntityResolutionPreviewResponse entityResolutionPreview(@Nonnull String collectionKey, @Nonnull EntityResolutionPreviewRequest entityResolutionPreviewRequest) throws MitatecRuntimeException {
    return entityResolutionPreview(collectionKey, entityResolutionPreviewRequest, null);
  }

  /**
   * (asynchronously) Preview entity resolution
   * 
   * @param collectionKey  (required)
   * @param entityResolutionPreviewRequest  (required)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<V1EntityResolutionPreviewResponse> entityResolutionPreviewAsync(@Nonnull String collectionKey, @Nonnull EntityResolutionPreviewRequest entityResolutionPreviewRequest, RequestOptions requestOptions) throws MitatecRuntimeException {
    // Both checks run directly in this method, before any future exists, so a null argument is
    // thrown to the caller synchronously rather than delivered through the returned future. The
    // message names the synchronous method because both forms share these checks.
    Parameters.requireNonNull(collectionKey, "Parameter `collectionKey` is required when calling `entityResolutionPreview`.");
    Parameters.requireNonNull(entityResolutionPreviewRequest, "Parameter `entityResolutionPreviewRequest` is required when calling `entityResolutionPreview`.");

    // The key fills the {collectionKey} placeholder in the path template. The request object is
    // then fed to executeAsync in the next step.
    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/collections/{collectionKey}/entity-resolution/preview", collectionKey)
        .setMethod("POST")
        .setBody(entityResolutionPreviewRequest)
        .build();

    // The anonymous TypeReference subclass keeps the full response type at runtime despite
    // erasure, so Jackson can build the declared model class. Every async method here ends this
    // way with its own response type.
    return executeAsync(request, requestOptions, new TypeReference<V1EntityResolutionPreviewResponse>(){});
  }

  /**
   * Passes null requestOptions, same as the synchronous two-argument overload.
   */
  public CompletableFuture<V1EntityResolutionPreviewResponse> entityResolutionPreviewAsync(@Nonnull String collectionKey, @Nonnull EntityResolutionPreviewRequest entityResolutionPreviewRequest) throws MitatecRuntimeException {
    return entityResolutionPreviewAsync(collectionKey, entityResolutionPreviewRequest, null);
  }


  /**
   * Get a collection by key
   * 
   * <p>Fetch details of a single collection by its key.</p>
   * 
   * @param collectionKey The key of the collection. (required)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.V1Collection
   * @throws MitatecRuntimeException if fails to make API call
   */
  public V1Collection getCollection(@Nonnull String collectionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.getCollectionAsync(collectionKey, requestOptions));
  }

  public V1Collection getCollection(@Nonnull String collectionKey) throws MitatecRuntimeException {
    return getCollection(collectionKey, null);
  }

  /**
   * (asynchronously) Get a collection by key
   * 
   * <p>Fetch details of a single collection by its key.</p>
   * 
   * @param collectionKey The key of the collection. (required)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<V1Collection> getCollectionAsync(@Nonnull String collectionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    // A null key fails here before a request is built, so no request with an unfilled placeholder
    // is ever sent.
    Parameters.requireNonNull(collectionKey, "Parameter `collectionKey` is required when calling `getCollection`.");

    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/collections/{collectionKey}", collectionKey)
        .setMethod("GET")
        .build();

    return executeAsync(request, requestOptions, new TypeReference<V1Collection>(){});
  }

  public CompletableFuture<V1Collection> getCollectionAsync(@Nonnull String collectionKey) throws MitatecRuntimeException {
    return getCollectionAsync(collectionKey, null);
  }


  /**
   * Get the collection profile
   * 
   * <p>Fetch details of the collection profile.</p>
   * 
   * @param collectionKey The key of the collection. (required)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.V2MDMProfile
   * @throws MitatecRuntimeException if fails to make API call
   */
  public V2MDMProfile getCollectionProfile(@Nonnull String collectionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.getCollectionProfileAsync(collectionKey, requestOptions));
  }

  public V2MDMProfile getCollectionProfile(@Nonnull String collectionKey) throws MitatecRuntimeException {
    return getCollectionProfile(collectionKey, null);
  }

  /**
   * (asynchronously) Get the collection profile
   * 
   * <p>Fetch details of the collection profile.</p>
   * 
   * @param collectionKey The key of the collection. (required)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<V2MDMProfile> getCollectionProfileAsync(@Nonnull String collectionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    // Same rule as getCollectionAsync: the key is required and is checked before the path is
    // built.
    Parameters.requireNonNull(collectionKey, "Parameter `collectionKey` is required when calling `getCollectionProfile`.");

    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/collections/{collectionKey}/profile", collectionKey)
        .setMethod("GET")
        .build();

    return executeAsync(request, requestOptions, new TypeReference<V2MDMProfile>(){});
  }

  public CompletableFuture<V2MDMProfile> getCollectionProfileAsync(@Nonnull String collectionKey) throws MitatecRuntimeException {
    return getCollectionProfileAsync(collectionKey, null);
  }


  /**
   * Get a relationship definition
   * 
   * <p>Fetch details of a single relationship definition by its key.</p>
   * 
   * @param relationshipDefinitionKey The key of the relationship definition. (required)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.V1RelationshipDefinition
   * @throws MitatecRuntimeException if fails to make API call
   */
  public V1RelationshipDefinition getRelationshipDefinition(@Nonnull String relationshipDefinitionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.getRelationshipDefinitionAsync(relationshipDefinitionKey, requestOptions));
  }

  public V1RelationshipDefinition getRelationshipDefinition(@Nonnull String relationshipDefinitionKey) throws MitatecRuntimeException {
    return getRelationshipDefinition(relationshipDefinitionKey, null);
  }

  /**
   * (asynchronously) Get a relationship definition
   * 
   * <p>Fetch details of a single relationship definition by its key.</p>
   * 
   * @param relationshipDefinitionKey The key of the relationship definition. (required)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<V1RelationshipDefinition> getRelationshipDefinitionAsync(@Nonnull String relationshipDefinitionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    // The relationship definition key is required; a null throws from this method itself rather
    // than through the future.
    Parameters.requireNonNull(relationshipDefinitionKey, "Parameter `relationshipDefinitionKey` is required when calling `getRelationshipDefinition`.");

    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/relationship-definitions/{relationshipDefinitionKey}", relationshipDefinitionKey)
        .setMethod("GET")
        .build();

    return executeAsync(request, requestOptions, new TypeReference<V1RelationshipDefinition>(){});
  }

  public CompletableFuture<V1RelationshipDefinition> getRelationshipDefinitionAsync(@Nonnull String relationshipDefinitionKey) throws MitatecRuntimeException {
    return getRelationshipDefinitionAsync(relationshipDefinitionKey, null);
  }


  /**
   * Get a relative identity collection definition
   * 
   * <p>Fetch details of a single relative identity collection definition by its key.</p>
   * 
   * @param relativeIdentityCollectionKey The key of the relative identity collection. (required)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.V1RelativeIdentityDefinition
   * @throws MitatecRuntimeException if fails to make API call
   */
  public V1RelativeIdentityDefinition getRelativeIdentityDefinition(@Nonnull String relativeIdentityCollectionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    return LaunderThrowable.await(this.getRelativeIdentityDefinitionAsync(relativeIdentityCollectionKey, requestOptions));
  }

  public V1RelativeIdentityDefinition getRelativeIdentityDefinition(@Nonnull String relativeIdentityCollectionKey) throws MitatecRuntimeException {
    return getRelativeIdentityDefinition(relativeIdentityCollectionKey, null);
  }

  /**
   * (asynchronously) Get a relative identity collection definition
   * 
   * <p>Fetch details of a single relative identity collection definition by its key.</p>
   * 
   * @param relativeIdentityCollectionKey The key of the relative identity collection. (required)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<V1RelativeIdentityDefinition> getRelativeIdentityDefinitionAsync(@Nonnull String relativeIdentityCollectionKey, RequestOptions requestOptions) throws MitatecRuntimeException {
    // The relative identity collection key is required and is checked before the request exists.
    Parameters.requireNonNull(relativeIdentityCollectionKey, "Parameter `relativeIdentityCollectionKey` is required when calling `getRelativeIdentityDefinition`.");

    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/relative-identity-collections/{relativeIdentityCollectionKey}", relativeIdentityCollectionKey)
        .setMethod("GET")
        .build();

    return executeAsync(request, requestOptions, new TypeReference<V1RelativeIdentityDefinition>(){});
  }

  public CompletableFuture<V1RelativeIdentityDefinition> getRelativeIdentityDefinitionAsync(@Nonnull String relativeIdentityCollectionKey) throws MitatecRuntimeException {
    return getRelativeIdentityDefinitionAsync(relativeIdentityCollectionKey, null);
  }


  /**
   * List collections
   * 
   * <p>List all collections of the MDM service.</p>
   * 
   * @param page The page number to retrieve. (optional)
   * @param perPage The number of items per page. (optional)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.ListCollections200Response
   * @throws MitatecRuntimeException if fails to make API call
   */
  public ListCollections200Response listCollections(Integer page, Integer perPage, RequestOptions requestOptions) throws MitatecRuntimeException {
    // Waits on listCollectionsAsync, so the paging values pass through unchanged.
    return LaunderThrowable.await(this.listCollectionsAsync(page, perPage, requestOptions));
  }

  public ListCollections200Response listCollections(Integer page, Integer perPage) throws MitatecRuntimeException {
    return listCollections(page, perPage, null);
  }

  public ListCollections200Response listCollections(RequestOptions requestOptions) throws MitatecRuntimeException {
    // Sends no paging values, leaving page and perPage null, so the result is whatever the server
    // returns by default.
    return listCollections(null, null, requestOptions);
  }

  public ListCollections200Response listCollections() throws MitatecRuntimeException {
    // Every argument null: no paging values and no request options.
    return listCollections(null, null, null);
  }

  /**
   * (asynchronously) List collections
   * 
   * <p>List all collections of the MDM service.</p>
   * 
   * @param page The page number to retrieve. (optional)
   * @param perPage The number of items per page. (optional)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<ListCollections200Response> listCollectionsAsync(Integer page, Integer perPage, RequestOptions requestOptions) throws MitatecRuntimeException {

    // No argument is checked: page, perPage and requestOptions are all optional. Each list method
    // passes null for page and perPage in its shorter overloads, and those nulls reach
    // addQueryParameter unchanged.
    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/collections")
        .setMethod("GET")
        .addQueryParameter("page", page)
        .addQueryParameter("perPage", perPage)
        .build();

    return executeAsync(request, requestOptions, new TypeReference<ListCollections200Response>(){});
  }

  public CompletableFuture<ListCollections200Response> listCollectionsAsync(Integer page, Integer perPage) throws MitatecRuntimeException {
    return listCollectionsAsync(page, perPage, null);
  }

  public CompletableFuture<ListCollections200Response> listCollectionsAsync(RequestOptions requestOptions) throws MitatecRuntimeException {
    return listCollectionsAsync(null, null, requestOptions);
  }

  public CompletableFuture<ListCollections200Response> listCollectionsAsync() throws MitatecRuntimeException {
    // The bare async form, with page, perPage and requestOptions all null.
    return listCollectionsAsync(null, null, null);
  }


  /**
   * List relationship definitions
   * 
   * <p>List all relationship definitions of the MDM service.</p>
   * 
   * @param page The page number to retrieve. (optional)
   * @param perPage The number of items per page. (optional)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.ListRelationshipDefinitions200Response
   * @throws MitatecRuntimeException if fails to make API call
   */
  public ListRelationshipDefinitions200Response listRelationshipDefinitions(Integer page, Integer perPage, RequestOptions requestOptions) throws MitatecRuntimeException {
    // Waits on the async form; page and perPage may be null.
    return LaunderThrowable.await(this.listRelationshipDefinitionsAsync(page, perPage, requestOptions));
  }

  public ListRelationshipDefinitions200Response listRelationshipDefinitions(Integer page, Integer perPage) throws MitatecRuntimeException {
    return listRelationshipDefinitions(page, perPage, null);
  }

  public ListRelationshipDefinitions200Response listRelationshipDefinitions(RequestOptions requestOptions) throws MitatecRuntimeException {
    return listRelationshipDefinitions(null, null, requestOptions);
  }

  public ListRelationshipDefinitions200Response listRelationshipDefinitions() throws MitatecRuntimeException {
    return listRelationshipDefinitions(null, null, null);
  }

  /**
   * (asynchronously) List relationship definitions
   * 
   * <p>List all relationship definitions of the MDM service.</p>
   * 
   * @param page The page number to retrieve. (optional)
   * @param perPage The number of items per page. (optional)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(Integer page, Integer perPage, RequestOptions requestOptions) throws MitatecRuntimeException {

    // Same paging rules as listCollectionsAsync: both query values are optional and are handed to
    // addQueryParameter as given, including null.
    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/relationship-definitions")
        .setMethod("GET")
        .addQueryParameter("page", page)
        .addQueryParameter("perPage", perPage)
        .build();

    return executeAsync(request, requestOptions, new TypeReference<ListRelationshipDefinitions200Response>(){});
  }

  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(Integer page, Integer perPage) throws MitatecRuntimeException {
    return listRelationshipDefinitionsAsync(page, perPage, null);
  }

  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync(RequestOptions requestOptions) throws MitatecRuntimeException {
    return listRelationshipDefinitionsAsync(null, null, requestOptions);
  }

  public CompletableFuture<ListRelationshipDefinitions200Response> listRelationshipDefinitionsAsync() throws MitatecRuntimeException {
    return listRelationshipDefinitionsAsync(null, null, null);
  }


  /**
   * List relative identity collections
   * 
   * <p>List all relative identity collections of the MDM service.</p>
   * 
   * @param page The page number to retrieve. (optional)
   * @param perPage The number of items per page. (optional)
   * @param requestOptions  (optional)
   * @return com.mitatec.model.mdm.ListRelativeIdentityCollections200Response
   * @throws MitatecRuntimeException if fails to make API call
   */
  public ListRelativeIdentityCollections200Response listRelativeIdentityCollections(Integer page, Integer perPage, RequestOptions requestOptions) throws MitatecRuntimeException {
    // Waits on the async form; page and perPage may be null.
    return LaunderThrowable.await(this.listRelativeIdentityCollectionsAsync(page, perPage, requestOptions));
  }

  public ListRelativeIdentityCollections200Response listRelativeIdentityCollections(Integer page, Integer perPage) throws MitatecRuntimeException {
    return listRelativeIdentityCollections(page, perPage, null);
  }

  public ListRelativeIdentityCollections200Response listRelativeIdentityCollections(RequestOptions requestOptions) throws MitatecRuntimeException {
    return listRelativeIdentityCollections(null, null, requestOptions);
  }

  public ListRelativeIdentityCollections200Response listRelativeIdentityCollections() throws MitatecRuntimeException {
    return listRelativeIdentityCollections(null, null, null);
  }

  /**
   * (asynchronously) List relative identity collections
   * 
   * <p>List all relative identity collections of the MDM service.</p>
   * 
   * @param page The page number to retrieve. (optional)
   * @param perPage The number of items per page. (optional)
   * @param requestOptions  (optional)
   * @throws MitatecRuntimeException if fails to make API call
   */
  public CompletableFuture<ListRelativeIdentityCollections200Response> listRelativeIdentityCollectionsAsync(Integer page, Integer perPage, RequestOptions requestOptions) throws MitatecRuntimeException {

    // Same paging rules as the other list methods; only the path and the response type differ.
    HttpRequest request =
      HttpRequest
        .builder()
        .setPath("/mdm/v1/relative-identity-collections")
        .setMethod("GET")
        .addQueryParameter("page", page)
        .addQueryParameter("perPage", perPage)
        .build();

    return executeAsync(request, requestOptions, new TypeReference<ListRelativeIdentityCollections200Response>(){});
  }

  public CompletableFuture<ListRelativeIdentityCollections200Response> listRelativeIdentityCollectionsAsync(Integer page, Integer perPage) throws MitatecRuntimeException {
    return listRelativeIdentityCollectionsAsync(page, perPage, null);
  }

  public CompletableFuture<ListRelativeIdentityCollections200Response> listRelativeIdentityCollectionsAsync(RequestOptions requestOptions) throws MitatecRuntimeException {
    return listRelativeIdentityCollectionsAsync(null, null, requestOptions);
  }

  public CompletableFuture<ListRelativeIdentityCollections200Response> listRelativeIdentityCollectionsAsync() throws MitatecRuntimeException {
    return listRelativeIdentityCollectionsAsync(null, null, null);
  }

}
