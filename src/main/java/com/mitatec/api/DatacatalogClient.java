package com.mitatec.api;

import com.mitatec.ApiClient;
import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.mitatec.config.HttpRequest;
import com.mitatec.config.RequestOptions;
import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.exceptions.LaunderThrowable;
import com.mitatec.model.datacatalog.ListDataPartitions200Response;
import com.mitatec.model.datacatalog.ListDataSources200Response;
import com.mitatec.model.datacatalog.V1DataPartition;
import com.mitatec.model.datacatalog.V1DataSource;
import com.mitatec.utils.Parameters;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

/**
 * Client for the data catalog endpoints of one workspace. Each operation has a blocking method and
 * an Async method that returns a CompletableFuture. Every shorter overload ends in the Async form
 * that takes the most arguments, and only that form builds the request.
 */
public class DatacatalogClient extends ApiClient {

  /**
   * A null options value is handed on to the three-argument constructor.
   */
  public DatacatalogClient(String workspaceId, String apiKey) {
    this(workspaceId, apiKey, null);
  }

  public DatacatalogClient(String workspaceId, String apiKey, ClientOptions options) {
    // The host list is derived from workspaceId before the base constructor runs, so the instance
    // stays tied to the workspace it was created with.
    super(
      workspaceId,
      apiKey,
      "Datacatalog",
      options,
      getDefaultHosts(workspaceId)
    );
  }

  /**
   * This method is static because it runs inside the super(...) argument list, where Java allows
   * no instance method calls. For workspaceId "acme", both entries name "api.acme.mitatec.cloud":
   * one is registered for READ calls and the other for WRITE calls.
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

  public V1DataPartition getDataPartition(
    @Nonnull String partitionKey,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // Waits on the future from getDataPartitionAsync through LaunderThrowable.await and returns
    // its result.
    return LaunderThrowable.await(getDataPartitionAsync(partitionKey, requestOptions));
  }

  /**
   *
   * Fetch any data partition by key.
   *
   * @param partitionKey partitionKey Key of the data partition
   *
   * @throws MitatecRuntimeException
   */
  public V1DataPartition getDataPartition(@Nonnull String partitionKey)
    throws MitatecRuntimeException {
    // The null requestOptions is passed through unchanged to executeAsync.
    return getDataPartition(partitionKey, null);
  }

  public CompletableFuture<V1DataPartition> getDataPartitionAsync(
    @Nonnull String partitionKey,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // verify the required parameter 'partitionKey' is set
    Parameters.requireNonNull(
      partitionKey,
      "Parameter `partitionKey` is required when calling `getDataPartition`."
    );

    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath("/catalog/v1/partitions/{partitionKey}", partitionKey)
      .setMethod("GET")
      .build();

    // The anonymous TypeReference subclass keeps the full response type at runtime, so the body
    // can be read as V1DataPartition despite type erasure.
    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1DataPartition>() {}
      );
  }

  /**
   *
   * Fetch any data partition by key.
   *
   * @param partitionKey partitionKey Key of the data partition (required)
   */
  public CompletableFuture<V1DataPartition> getDataPartitionAsync(
    @Nonnull String partitionKey
  )
    throws MitatecRuntimeException {
    return getDataPartitionAsync(partitionKey, null);
  }

  public V1DataSource getDataSource(
    @Nonnull String sourceKey,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // This follows the same pattern as getDataPartition: it waits on the Async form and returns
    // its result.
    return LaunderThrowable.await(getDataSourceAsync(sourceKey, requestOptions));
  }

  /**
   *
   * Fetch any data source by key.
   *
   * @param sourceKey sourceKey Key of the data source
   *
   * @throws MitatecRuntimeException
   */
  public V1DataSource getDataSource(@Nonnull String sourceKey)
    throws MitatecRuntimeException {
    return getDataSource(sourceKey, null);
  }

  public CompletableFuture<V1DataSource> getDataSourceAsync(
    @Nonnull String sourceKey,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // verify the required parameter 'sourceKey' is set
    Parameters.requireNonNull(
      sourceKey,
      "Parameter `sourceKey` is required when calling `getDataSource`."
    );

    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath("/catalog/v1/sources/{sourceKey}", sourceKey)
      .setMethod("GET")
      .build();

    // The anonymous TypeReference keeps V1DataSource available at runtime in the same way as for
    // partitions.
    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<V1DataSource>() {}
      );
  }

  /**
   *
   * Fetch any data source by key.
   *
   * @param sourceKey sourceKey Key of the data source (required)
   */
  public CompletableFuture<V1DataSource> getDataSourceAsync(
    @Nonnull String sourceKey
  )
    throws MitatecRuntimeException {
    return getDataSourceAsync(sourceKey, null);
  }

  public ListDataPartitions200Response listDataPartitions(
    Integer page,
    Integer perPage,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // page and perPage are optional, and a null value is passed through to addQueryParameter as it
    // is.
    return LaunderThrowable.await(listDataPartitionsAsync(page, perPage, requestOptions));
  }

  /**
   *
   * List all data partitions.
   *
   * @param page page Page for pagination. (optional)
   * @param perPage perPage The number of results to return per page. (optional)
   *
   * @throws MitatecRuntimeException
   */
  public ListDataPartitions200Response listDataPartitions(
    Integer page,
    Integer perPage
  )
    throws MitatecRuntimeException {
    return listDataPartitions(page, perPage, null);
  }

  public ListDataPartitions200Response listDataPartitions(
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // Without paging arguments, page and perPage are both passed as null.
    return listDataPartitions(null, null, requestOptions);
  }

  /**
   *
   * List all data partitions.
   *
   *
   * @throws MitatecRuntimeException
   */
  public ListDataPartitions200Response listDataPartitions()
    throws MitatecRuntimeException {
    return listDataPartitions(null, null, null);
  }

  /**
   * No required-parameter check is made here, since both query values are optional. The path holds
   * no placeholders.
   */
  public CompletableFuture<ListDataPartitions200Response> listDataPartitionsAsync(
    Integer page,
    Integer perPage,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath("/catalog/v1/partitions")
      .setMethod("GET")
      .addQueryParameter("page", page)
      .addQueryParameter("perPage", perPage)
      .build();

    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<ListDataPartitions200Response>() {}
      );
  }

  /**
   *
   * List all data partitions.
   *
   * @param page page Page for pagination. (optional)
   * @param perPage perPage The number of results to return per page. (optional)
   */
  public CompletableFuture<ListDataPartitions200Response> listDataPartitionsAsync(
    Integer page,
    Integer perPage
  )
    throws MitatecRuntimeException {
    return listDataPartitionsAsync(page, perPage, null);
  }

  public CompletableFuture<ListDataPartitions200Response> listDataPartitionsAsync(
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    return listDataPartitionsAsync(null, null, requestOptions);
  }

  /**
   *
   * List all data partitions.
   *
   */
  public CompletableFuture<ListDataPartitions200Response> listDataPartitionsAsync()
    throws MitatecRuntimeException {
    return listDataPartitionsAsync(null, null, null);
  }

  public ListDataSources200Response listDataSources(
    Integer page,
    Integer perPage,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // This waits on listDataSourcesAsync in the same way as listDataPartitions.
    return LaunderThrowable.await(listDataSourcesAsync(page, perPage, requestOptions));
  }

  /**
   *
   * List all data sources.
   *
   * @param page page Page for pagination. (optional)
   * @param perPage perPage The number of results to return per page. (optional)
   *
   * @throws MitatecRuntimeException
   */
  public ListDataSources200Response listDataSources(Integer page, Integer perPage)
    throws MitatecRuntimeException {
    return listDataSources(page, perPage, null);
  }

  public ListDataSources200Response listDataSources(RequestOptions requestOptions)
    throws MitatecRuntimeException {
    // Without paging arguments, page and perPage are both passed as null.
    return listDataSources(null, null, requestOptions);
  }

  /**
   *
   * List all data sources.
   *
   *
   * @throws MitatecRuntimeException
   */
  public ListDataSources200Response listDataSources()
    throws MitatecRuntimeException {
    return listDataSources(null, null, null);
  }

  /**
   * This mirrors listDataPartitionsAsync with the sources path. Both query values are optional and
   * unchecked.
   */
  public CompletableFuture<ListDataSources200Response> listDataSourcesAsync(
    Integer page,
    Integer perPage,
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    // create HttpRequest.Builder
    HttpRequest request = HttpRequest
      .builder()
      .setPath("/catalog/v1/sources")
      .setMethod("GET")
      .addQueryParameter("page", page)
      .addQueryParameter("perPage", perPage)
      .build();

    return this.executeAsync(
        request,
        requestOptions,
        new TypeReference<ListDataSources200Response>() {}
      );
  }

  /**
   *
   * List all data sources.
   *
   * @param page page Page for pagination. (optional)
   * @param perPage perPage The number of results to return per page. (optional)
   */
  public CompletableFuture<ListDataSources200Response> listDataSourcesAsync(
    Integer page,
    Integer perPage
  )
    throws MitatecRuntimeException {
    return listDataSourcesAsync(page, perPage, null);
  }

  public CompletableFuture<ListDataSources200Response> listDataSourcesAsync(
    RequestOptions requestOptions
  )
    throws MitatecRuntimeException {
    return listDataSourcesAsync(null, null, requestOptions);
  }

  /**
   *
   * List all data sources.
   *
   */
  public CompletableFuture<ListDataSources200Response> listDataSourcesAsync()
    throws MitatecRuntimeException {
    return listDataSourcesAsync(null, null, null);
  }
}
