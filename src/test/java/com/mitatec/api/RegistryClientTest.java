/*
 * Checks RegistryClient calls against the mock server: bulk and bundle writes, creating,
 * upserting, patching and deleting resources, contained resources and relationships, and reading
 * bulk results, profiles, purge operations and definitions. Each test queues one reply and makes
 * one call. It then checks the method, the encoded path and query, and for writes the JSON body
 * through assertBody, which ignores field order. The expected bodies show that fields never set
 * are left out of the JSON, and that each bulk or bundle operation is an object keyed by its kind:
 * create, upsert or delete. Delete calls are answered with a 204 and no body.
 */
package com.mitatec.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mitatec.MockServerTest;
import com.mitatec.model.common.V1DomainResource;
import com.mitatec.model.common.V1DomainResourceWithIncludes;
import com.mitatec.model.common.V1IntegerPropertyDefinition;
import com.mitatec.model.common.V1PatchOperation;
import com.mitatec.model.common.V1Relationship;
import com.mitatec.model.registry.BulkRelationshipsRequest;
import com.mitatec.model.registry.BulkResourcesRequest;
import com.mitatec.model.registry.CreateContainedResourceRequest;
import com.mitatec.model.registry.CreateResourceRequest;
import com.mitatec.model.registry.UpsertContainedResourceRequest;
import com.mitatec.model.registry.V1BulkRelationshipSuccessResponse;
import com.mitatec.model.registry.V1BulkResourceSuccessResponse;
import com.mitatec.model.registry.V1Bundle;
import com.mitatec.model.registry.V1BundleResponse;
import com.mitatec.model.registry.V1DomainResourceWithIncludesAllOfIncludes;
import com.mitatec.model.registry.V1PurgeOperation;
import com.mitatec.model.registry.V1RelationshipOperationCreate;
import com.mitatec.model.registry.V1RelationshipOperationDelete;
import com.mitatec.model.registry.V1ResourceOperationCreate;
import com.mitatec.model.registry.V1ResourceOperationDelete;
import com.mitatec.model.registry.V1ResourceOperationUpsert;

import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RegistryClientTest extends MockServerTest {

  private RegistryClient client;

  @BeforeEach
  void createClient() {
    client = new RegistryClient("acme", "key", options());
  }

  @AfterEach
  void closeClient() {
    client.close();
  }

  @Test
  void bulkRelationships() throws Exception {
    answer("{\"bulkId\":\"b1\"}");
    // The list mixes a create and a delete; each is written as an object with one key naming the
    // operation, and the body keeps the list order.
    BulkRelationshipsRequest bulk = new BulkRelationshipsRequest().setOperations(List.of(
      new V1RelationshipOperationCreate<Map<String, Object>>().setCreate(
        new V1Relationship<Map<String, Object>>().setId("w1").setRelationshipType("worksAt").setFrom("people/p1").setTo("companies/c1")),
      new V1RelationshipOperationDelete().setDelete(new V1Relationship<>().setId("w0").setRelationshipType("worksAt"))));
    // The reply is read as the success form, carrying the bulk id that getBulkRelationshipsResult
    // takes.
    assertEquals("b1", assertInstanceOf(V1BulkRelationshipSuccessResponse.class, client.bulkRelationships("crm", bulk)).getBulkId());
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/relationships/bulk", line(request));
    // The delete entry holds only id and relationshipType, because its from and to were never set
    // and are left out rather than written as null.
    assertBody("{\"operations\":[{\"create\":{\"id\":\"w1\",\"relationshipType\":\"worksAt\",\"from\":\"people/p1\",\"to\":\"companies/c1\"}},"
      + "{\"delete\":{\"id\":\"w0\",\"relationshipType\":\"worksAt\"}}]}", request);
  }

  @Test
  void bulkResources() throws Exception {
    answer("{\"bulkId\":\"b2\"}");
    // One upsert whose resource carries id, type and properties; Map<String, Object> fixes the
    // properties type for the generic operation.
    BulkResourcesRequest bulk = new BulkResourcesRequest().setOperations(List.of(
      new V1ResourceOperationUpsert<Map<String, Object>>().setUpsert(
        new V1DomainResource<Map<String, Object>>().setId("p1").setResourceType("people").setProperties(Map.of("name", "Ada")))));
    // The async form is awaited with get before the recorded request is read, and its result is
    // checked to be the success form.
    assertEquals("b2", assertInstanceOf(V1BulkResourceSuccessResponse.class, client.bulkResourcesAsync("crm", bulk).get()).getBulkId());
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/resources/bulk", line(request));
    assertBody("{\"operations\":[{\"upsert\":{\"id\":\"p1\",\"resourceType\":\"people\",\"properties\":{\"name\":\"Ada\"}}}]}", request);
  }

  @Test
  void bundleOperations() throws Exception {
    // The reply has one receipt for the created resource and an empty array of relationship
    // receipts.
    answer("{\"resourceOperationReceipts\":[{\"operation\":\"create\",\"resourceType\":\"people\",\"id\":\"p1\"}],"
      + "\"relationshipOperationReceipts\":[]}");
    // addResourceOperations appends in call order, and the body keeps that order: create first,
    // then delete.
    V1Bundle bundle = new V1Bundle()
      .addResourceOperations(new V1ResourceOperationCreate<>().setCreate(new V1DomainResource<>().setId("p1").setResourceType("people")))
      .addResourceOperations(new V1ResourceOperationDelete().setDelete(new V1DomainResource<>().setId("p0").setResourceType("people")));
    V1BundleResponse receipts = client.bundleOperations("crm", bundle);
    assertEquals("p1", receipts.getResourceOperationReceipts().get(0).getId());
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/bundle", line(request));
    // relationshipOperations is expected as an empty array even though none were added.
    assertBody("{\"resourceOperations\":[{\"create\":{\"id\":\"p1\",\"resourceType\":\"people\"}},"
      + "{\"delete\":{\"id\":\"p0\",\"resourceType\":\"people\"}}],\"relationshipOperations\":[]}", request);
  }

  @Test
  void createContainedResource() throws Exception {
    answer("{\"id\":\"a1\",\"resourceType\":\"people\",\"properties\":{\"city\":\"Oslo\"}}");
    // The contained path addresses/home holds a slash, which is encoded as %2F so it stays a
    // single path segment.
    assertEquals("Oslo", client.createContainedResource("crm", "people", "p1", "addresses/home",
      new CreateContainedResourceRequest().setProperties(Map.of("city", "Oslo")), Map.class).getProperties().get("city"));
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/resources/people/p1/addresses%2Fhome", line(request));
    assertBody("{\"properties\":{\"city\":\"Oslo\"}}", request);
  }

  @Test
  void createPurgeOperation() throws Exception {
    answer("{\"id\":\"u1\",\"resourceType\":\"people\",\"status\":\"done\"}");
    // The body holds only the resource type, and the status is read back from the reply.
    assertEquals("done", client.createPurgeOperation("crm", new V1PurgeOperation().setResourceType("people")).getStatus());
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/purge", line(request));
    assertBody("{\"resourceType\":\"people\"}", request);
  }

  @Test
  void createRelationship() throws Exception {
    answer("{\"id\":\"w1\",\"relationshipType\":\"worksAt\",\"from\":\"people/p1\",\"to\":\"companies/c1\"}");
    // The relationship type travels in the path, so the body holds only from and to; the new id
    // comes from the reply.
    V1Relationship<Map> created = client.createRelationship("crm", "worksAt",
      new V1Relationship<>().setFrom("people/p1").setTo("companies/c1"), Map.class);
    assertEquals("w1", created.getId());
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/relationships/worksAt", line(request));
    assertBody("{\"from\":\"people/p1\",\"to\":\"companies/c1\"}", request);
  }

  @Test
  void createResource() throws Exception {
    answer("{\"id\":\"p9\",\"resourceType\":\"people\",\"properties\":{\"name\":\"Ada\"}}");
    // The resource type is in the path and the body holds only properties; the id p9 is taken from
    // the reply.
    V1DomainResource<Map> created = client.createResource("crm", "people",
      new CreateResourceRequest().setProperties(Map.of("name", "Ada")), Map.class);
    assertEquals("p9", created.getId());
    RecordedRequest request = request();
    assertEquals("POST /sources/crm/v1/resources/people", line(request));
    assertBody("{\"properties\":{\"name\":\"Ada\"}}", request);
  }

  @Test
  void deleteContainedResource() throws Exception {
    // A 204 with no body is queued, and only the request line is checked afterwards.
    server.enqueue(new MockResponse().setResponseCode(204));
    client.deleteContainedResource("crm", "people", "p1", "addresses");
    assertEquals("DELETE /sources/crm/v1/resources/people/p1/addresses", line(request()));
  }

  @Test
  void deleteRelationship() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(204));
    // The async delete completes with null once the empty 204 reply arrives.
    assertNull(client.deleteRelationshipAsync("crm", "worksAt", "w1").get());
    assertEquals("DELETE /sources/crm/v1/relationships/worksAt/w1", line(request()));
  }

  @Test
  void deleteResource() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(204));
    // The resource type and id both form part of the path; no body or query is sent.
    client.deleteResource("crm", "people", "p1");
    assertEquals("DELETE /sources/crm/v1/resources/people/p1", line(request()));
  }

  @Test
  void getBulkRelationshipsResult() throws Exception {
    answer("{\"bulkId\":\"b1\",\"status\":\"done\",\"receipts\":[{\"operation\":\"create\",\"relationshipType\":\"worksAt\",\"id\":\"w1\"}]}");
    // The boolean true is sent as withReceipts=true, and the receipts list of the reply is read
    // back.
    assertEquals("w1", client.getBulkRelationshipsResult("crm", "b1", true).getReceipts().get(0).getId());
    assertEquals("GET /sources/crm/v1/relationships/bulk/b1?withReceipts=true", line(request()));
  }

  @Test
  void getBulkResourcesResult() throws Exception {
    answer("{\"bulkId\":\"b2\",\"status\":\"done\"}");
    // Called without a receipts argument, the call sends no query string.
    assertEquals("done", client.getBulkResourcesResult("crm", "b2").getStatus());
    assertEquals("GET /sources/crm/v1/resources/bulk/b2", line(request()));
  }

  @Test
  void getContainedResource() throws Exception {
    answer("{\"id\":\"a1\",\"properties\":{\"city\":\"Oslo\"}}");
    // Without includes, no query string is added, and Map.class makes the contained properties a
    // plain map.
    assertEquals("Oslo", client.getContainedResource("crm", "people", "p1", "addresses", Map.class).getProperties().get("city"));
    assertEquals("GET /sources/crm/v1/resources/people/p1/addresses", line(request()));
  }

  @Test
  void getProfile() throws Exception {
    answer("{\"key\":\"person\",\"properties\":{\"age\":{\"type\":\"integer\"}}}");
    // A property whose type is "integer" is read as V1IntegerPropertyDefinition.
    assertInstanceOf(V1IntegerPropertyDefinition.class, client.getProfile("crm", "person").getProperties().get("age"));
    assertEquals("GET /sources/crm/v1/profiles/person", line(request()));
  }

  @Test
  void getPurgeOperation() throws Exception {
    answer("{\"id\":\"u1\",\"resourceType\":\"people\",\"status\":\"done\"}");
    // The purge id u1 goes in the path, and the resource type is read from the reply.
    assertEquals("people", client.getPurgeOperation("crm", "u1").getResourceType());
    assertEquals("GET /sources/crm/v1/purge/u1", line(request()));
  }

  @Test
  void getRelationship() throws Exception {
    answer("{\"id\":\"w1\",\"relationshipType\":\"worksAt\",\"includes\":[{\"id\":\"p1\",\"resourceType\":\"people\"}]}");
    // Here the includes are resources, read into the registry wrapper for a list of
    // V1DomainResource. The two include names are joined by a comma, which is encoded as %2C in
    // the query.
    List<V1DomainResource> included = assertInstanceOf(V1DomainResourceWithIncludesAllOfIncludes.ListOfV1DomainResourceWrapper.class,
      client.getRelationship("crm", "worksAt", "w1", List.of("people", "companies"), Map.class).getIncludes()).getValue();
    assertEquals("people", included.get(0).getResourceType());
    assertEquals("GET /sources/crm/v1/relationships/worksAt/w1?includes=people%2Ccompanies", line(request()));
  }

  @Test
  void getRelationshipDefinition() throws Exception {
    answer("{\"key\":\"worksAt\",\"from\":\"people\",\"to\":\"companies\"}");
    // The relationship definition's from side is read back and its key goes in the path.
    assertEquals("people", client.getRelationshipDefinition("crm", "worksAt").getFrom());
    assertEquals("GET /sources/crm/v1/relationship-definitions/worksAt", line(request()));
  }

  @Test
  void getResource() throws Exception {
    answer("{\"id\":\"p1\",\"resourceType\":\"people\",\"properties\":{\"name\":\"Ada\"}}");
    // The result type allows includes, even though this reply has none.
    V1DomainResourceWithIncludes<Map> resource = client.getResource("crm", "people", "p1", Map.class);
    assertEquals("Ada", resource.getProperties().get("name"));
    assertEquals("GET /sources/crm/v1/resources/people/p1", line(request()));
  }

  @Test
  void listProfiles() throws Exception {
    answer("{\"data\":[{\"key\":\"person\"}]}");
    // Both paging arguments are 1, so page=1 and perPage=1 both appear.
    assertEquals("person", client.listProfiles("crm", 1, 1).getData().get(0).getKey());
    assertEquals("GET /sources/crm/v1/profiles?page=1&perPage=1", line(request()));
  }

  @Test
  void listPurgeOperations() throws Exception {
    answer("{\"data\":[{\"id\":\"u1\",\"resourceType\":\"people\"}]}");
    // No paging arguments are given, so the purge list is fetched without a query string.
    assertEquals("u1", client.listPurgeOperations("crm").getData().get(0).getId());
    assertEquals("GET /sources/crm/v1/purge", line(request()));
  }

  @Test
  void listRelationshipDefinitions() throws Exception {
    answer("{\"data\":[{\"key\":\"worksAt\"}]}");
    // The async list is awaited with get, then the request line is checked.
    assertEquals("worksAt", client.listRelationshipDefinitionsAsync("crm").get().getData().get(0).getKey());
    assertEquals("GET /sources/crm/v1/relationship-definitions", line(request()));
  }

  @Test
  void updateRelationship() throws Exception {
    answer("{\"id\":\"w1\",\"relationshipType\":\"worksAt\",\"properties\":{\"since\":2021}}");
    // The patch is a list of operations, each with op, path and value; the path points into
    // properties.
    V1Relationship<Map> updated = client.updateRelationship("crm", "worksAt", "w1",
      List.of(new V1PatchOperation().setOp("replace").setPath("/properties/since").setValue(2021)), Map.class);
    assertEquals(2021, updated.getProperties().get("since"));
    RecordedRequest request = request();
    assertEquals("PATCH /sources/crm/v1/relationships/worksAt/w1", line(request));
    // The body is a top-level JSON array, not an object wrapping the operations.
    assertBody("[{\"op\":\"replace\",\"path\":\"/properties/since\",\"value\":2021}]", request);
  }

  @Test
  void upsertContainedResource() throws Exception {
    answer("{\"id\":\"a1\",\"properties\":{\"city\":\"Bergen\"}}");
    // The upsert is a PUT to the same contained path that the GET in getContainedResource reads.
    assertEquals("Bergen", client.upsertContainedResource("crm", "people", "p1", "addresses",
      new UpsertContainedResourceRequest().setProperties(Map.of("city", "Bergen")), Map.class).getProperties().get("city"));
    RecordedRequest request = request();
    assertEquals("PUT /sources/crm/v1/resources/people/p1/addresses", line(request));
    assertBody("{\"properties\":{\"city\":\"Bergen\"}}", request);
  }

  @Test
  void upsertResource() throws Exception {
    answer("{\"id\":\"p1\",\"resourceType\":\"people\",\"properties\":{\"name\":\"Ada\"}}");
    // Only properties are set on the sent resource, and the id and type come from the path. The
    // reply fills in resourceType.
    V1DomainResource<Map> stored = client.upsertResource("crm", "people", "p1",
      new V1DomainResource<>().setProperties(Map.of("name", "Ada")), Map.class);
    assertEquals("people", stored.getResourceType());
    RecordedRequest request = request();
    assertEquals("PUT /sources/crm/v1/resources/people/p1", line(request));
    // The body has no id or resourceType because neither was set on the sent resource.
    assertBody("{\"properties\":{\"name\":\"Ada\"}}", request);
  }
}
