/*
 * Checks each DatacatalogClient call against the mock server: the method, path and query it sends,
 * and how the canned JSON reply is read, including polymorphic configs and a timestamp. A new
 * client is built before each test on the base class options(), which send reads and writes to the
 * same server, and it is closed after the test. Each test queues exactly one reply and makes one
 * call, so request() returns that call.
 */
package com.mitatec.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.mitatec.MockServerTest;
import com.mitatec.model.datacatalog.ListDataPartitions200Response;
import com.mitatec.model.datacatalog.ListDataSources200Response;
import com.mitatec.model.datacatalog.V1DataPartition;
import com.mitatec.model.datacatalog.V1DataSource;
import com.mitatec.model.datacatalog.V1DataSourcePartitionConfig;
import com.mitatec.model.datacatalog.V1FileConnectorConfig;
import com.mitatec.model.datacatalog.V1SFTPProtocol;

import java.time.OffsetDateTime;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DatacatalogClientTest extends MockServerTest {

  private DatacatalogClient client;

  @BeforeEach
  void createClient() {
    client = new DatacatalogClient("acme", "key", options());
  }

  @AfterEach
  void closeClient() {
    client.close();
  }

  @Test
  void getDataPartition() throws Exception {
    answer("{\"key\":\"crm\",\"name\":\"CRM\",\"sourceConfig\":{\"sourceKey\":\"hubspot\"}}");
    V1DataPartition partition = client.getDataPartition("crm");
    assertEquals("GET /catalog/v1/partitions/crm", line(request()));
    assertEquals("CRM", partition.getName());
    // The sourceConfig object holds a sourceKey and is read as V1DataSourcePartitionConfig;
    // assertInstanceOf both checks and casts it before the key is read.
    assertEquals("hubspot", assertInstanceOf(V1DataSourcePartitionConfig.class, partition.getSourceConfig()).getSourceKey());
  }

  @Test
  void getDataSource() throws Exception {
    // The nested protocol object with host and port is read as V1SFTPProtocol inside a
    // V1FileConnectorConfig, and startAt is parsed into an OffsetDateTime.
    answer("{\"key\":\"files\",\"connectorConfig\":{\"protocol\":{\"host\":\"sftp.local\",\"port\":22},\"path\":\"/in\"},"
      + "\"scheduleConfig\":{\"cronExpressions\":[\"0 * * * *\"],\"startAt\":\"2026-01-02T03:04:05Z\"}}");
    // The async call is awaited with get, so the request has been sent before request() reads it.
    V1DataSource source = client.getDataSourceAsync("files").get();
    assertEquals("GET /catalog/v1/sources/files", line(request()));
    V1FileConnectorConfig connector = assertInstanceOf(V1FileConnectorConfig.class, source.getConnectorConfig());
    assertEquals("sftp.local", assertInstanceOf(V1SFTPProtocol.class, connector.getProtocol()).getHost());
    assertEquals(OffsetDateTime.parse("2026-01-02T03:04:05Z"), source.getScheduleConfig().getStartAt());
  }

  @Test
  void listDataPartitions() throws Exception {
    answer("{\"data\":[{\"key\":\"crm\"},{\"key\":\"erp\"}]}");
    // Both paging arguments are given, so the query holds page=2 and perPage=10 in that order.
    ListDataPartitions200Response page = client.listDataPartitions(2, 10);
    assertEquals("GET /catalog/v1/partitions?page=2&perPage=10", line(request()));
    assertEquals("erp", page.getData().get(1).getKey());
  }

  @Test
  void listDataSources() throws Exception {
    answer("{\"data\":[{\"key\":\"files\"}]}");
    // With no paging arguments, no query string is added to the path.
    ListDataSources200Response page = client.listDataSources();
    assertEquals("GET /catalog/v1/sources", line(request()));
    assertEquals("files", page.getData().get(0).getKey());
  }
}
