/*
 * Checks DatapartitionClient reads and searches against the mock server: fetching collection
 * resources and relationships with optional includes, and posting search filters as JSON trees.
 * The last argument of each call is the class that properties or result items are read into;
 * Map.class gives an untyped map. Search bodies are checked with assertBody, which parses both
 * sides as JSON trees so field order does not matter. Each test queues one reply, makes one call,
 * then checks the reply fields and the recorded request line.
 */
package com.mitatec.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.mitatec.MockServerTest;
import com.mitatec.model.common.V1AndOperator;
import com.mitatec.model.common.V1GreaterThanOperator;
import com.mitatec.model.common.V1GreaterThanOperatorAllOfGt;
import com.mitatec.model.common.V1MatchOperator;
import com.mitatec.model.common.V1QueryResponse;
import com.mitatec.model.common.V1Relationship;
import com.mitatec.model.common.V1RelationshipWithIncludes;
import com.mitatec.model.common.V1SearchParameters;
import com.mitatec.model.datapartition.V1DomainResourceWithIncludesAllOfIncludes;
import com.mitatec.model.datapartition.V1PartitionResource;

import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DatapartitionClientTest extends MockServerTest {

  private DatapartitionClient client;

  @BeforeEach
  void createClient() {
    client = new DatapartitionClient("acme", "key", options());
  }

  @AfterEach
  void closeClient() {
    client.close();
  }

  @Test
  void getCollectionResource() throws Exception {
    answer("{\"id\":\"p1\",\"resourceType\":\"people\",\"properties\":{\"name\":\"Ada\"},"
      + "\"includes\":[{\"id\":\"w1\",\"relationshipType\":\"worksAt\",\"from\":\"people/p1\",\"to\":\"companies/c1\"}]}");
    // The includes list becomes the query includes=worksAt, and Map.class makes the properties a
    // plain map.
    V1PartitionResource<Map> resource = client.getCollectionResource("crm", "people", "p1", List.of("worksAt"), Map.class);
    assertEquals("Ada", resource.getProperties().get("name"));
    // Here the includes array holds relationships, so it is read into the wrapper for a list of
    // V1Relationship and unwrapped with getValue.
    List<V1Relationship> included = assertInstanceOf(V1DomainResourceWithIncludesAllOfIncludes.ListOfV1RelationshipWrapper.class,
      resource.getIncludes()).getValue();
    assertEquals("companies/c1", included.get(0).getTo());
    assertEquals("GET /partitions/crm/v1/collections/people/resources/p1?includes=worksAt", line(request()));
  }

  @Test
  void getRelationship() throws Exception {
    answer("{\"id\":\"w1\",\"relationshipType\":\"worksAt\",\"from\":\"people/p1\",\"to\":\"companies/c1\",\"properties\":{\"since\":2020}}");
    V1RelationshipWithIncludes<Map> relationship = client.getRelationshipAsync("crm", "worksAt", "w1", Map.class).get();
    // Jackson reads the JSON number 2020 into the map as an Integer, which is why it equals the
    // int literal.
    assertEquals(2020, relationship.getProperties().get("since"));
    assertEquals("GET /partitions/crm/v1/relationships/worksAt/w1", line(request()));
  }

  @Test
  void query() throws Exception {
    answer("{\"data\":[{\"id\":\"p1\",\"properties\":{\"age\":40}}]}");
    // The filter is an and over two operators: a greater-than on age, whose bound 30 is wrapped by
    // V1GreaterThanOperatorAllOfGt.of, and a match on name; page is set alongside the filter.
    V1SearchParameters search = new V1SearchParameters().setFilter(new V1AndOperator().setAnd(List.of(
      new V1GreaterThanOperator().setProperty("age").setGt(V1GreaterThanOperatorAllOfGt.of(30)),
      new V1MatchOperator().setProperty("name").setMatch("ada")))).setPage(1);
    V1QueryResponse<Map> found = client.query("crm", "people", search, Map.class);
    // With Map.class each result item is a map that still holds the id field from the reply.
    assertEquals("p1", found.getData().get(0).get("id"));
    RecordedRequest request = request();
    assertEquals("POST /partitions/crm/v1/collections/people/query", line(request));
    // The wrapper around 30 is written as the bare number, giving "gt":30 in the body.
    assertBody("{\"filter\":{\"and\":[{\"property\":\"age\",\"gt\":30},{\"property\":\"name\",\"match\":\"ada\"}]},\"page\":1}", request);
  }

  @Test
  void queryRelationships() throws Exception {
    answer("{\"data\":[{\"id\":\"w1\",\"relationshipType\":\"worksAt\"}]}");
    // A single match operator serves as the whole filter, with no and around it.
    V1SearchParameters search = new V1SearchParameters().setFilter(new V1MatchOperator().setProperty("to").setMatch("companies/c1"));
    // Passing V1Relationship.class types each result item as a relationship instead of a map.
    V1QueryResponse<V1Relationship> found = client.queryRelationships("crm", "worksAt", search, V1Relationship.class);
    assertEquals("worksAt", found.getData().get(0).getRelationshipType());
    RecordedRequest request = request();
    assertEquals("POST /partitions/crm/v1/relationships/worksAt/query", line(request));
    // The body holds only filter, because no page was set on these parameters.
    assertBody("{\"filter\":{\"property\":\"to\",\"match\":\"companies/c1\"}}", request);
  }
}
