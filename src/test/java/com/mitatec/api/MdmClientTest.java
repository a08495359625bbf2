/*
 * Checks MdmClient calls against the mock server: entity resolution preview, collections and their
 * profiles, relationship definitions and relative identity definitions. Replies with polymorphic
 * parts are checked with assertInstanceOf, which also casts them so nested fields can be read. The
 * list calls show that a null paging argument is left out of the query string and a given one is
 * kept. Each test queues one reply, makes one call and compares the recorded request line.
 */
package com.mitatec.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.mitatec.MockServerTest;
import com.mitatec.model.common.V1SymbolPropertyDefinition;
import com.mitatec.model.mdm.EntityResolutionPreviewRequest;
import com.mitatec.model.mdm.V1MatchType;
import com.mitatec.model.mdm.V1RelativeIdentityDefinitionSequenceConfig;
import com.mitatec.model.mdm.V1ResolutionPropertyHits;

import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MdmClientTest extends MockServerTest {

  private MdmClient client;

  @BeforeEach
  void createClient() {
    client = new MdmClient("acme", "key", options());
  }

  @AfterEach
  void closeClient() {
    client.close();
  }

  @Test
  void entityResolutionPreview() throws Exception {
    // The reply holds one match of type partial whose email matcher scored 1.0, plus the records
    // involved.
    answer("{\"matches\":[{\"to\":\"p2\",\"type\":\"partial\",\"matchers\":{\"email\":[{\"score\":1.0}]},"
      + "\"records\":[{\"id\":\"p2\",\"properties\":[\"email\"]}]}]}");
    // Each record is a Map.of, whose iteration order is not fixed, so the posted body is compared
    // with assertBody, which ignores field order.
    EntityResolutionPreviewRequest preview = new EntityResolutionPreviewRequest().setRecords(List.of(
      Map.of("id", "p1", "email", "a@b.c"), Map.of("id", "p2", "email", "a@b.c")));
    // The preview result is checked to be the V1ResolutionPropertyHits form before its matches are
    // read.
    V1ResolutionPropertyHits hits = assertInstanceOf(V1ResolutionPropertyHits.class,
      client.entityResolutionPreview("people", preview));
    // The JSON string "partial" is read as the enum constant PARTIAL.
    assertEquals(V1MatchType.PARTIAL, hits.getMatches().get(0).getType());
    assertEquals(1.0, hits.getMatches().get(0).getMatchers().get("email").get(0).getScore());
    RecordedRequest request = request();
    assertEquals("POST /mdm/v1/collections/people/entity-resolution/preview", line(request));
    assertBody("{\"records\":[{\"id\":\"p1\",\"email\":\"a@b.c\"},{\"id\":\"p2\",\"email\":\"a@b.c\"}]}", request);
  }

  @Test
  void getCollection() throws Exception {
    answer("{\"key\":\"people\",\"name\":\"People\",\"resolutionRules\":[{\"resolvers\":{\"byEmail\":{\"matchers\":[\"email\"]}}}]}");
    // Resolvers are a map keyed by resolver name, and byEmail lists its matchers as plain strings.
    assertEquals(List.of("email"),
      client.getCollection("people").getResolutionRules().get(0).getResolvers().get("byEmail").getMatchers());
    assertEquals("GET /mdm/v1/collections/people", line(request()));
  }

  @Test
  void getCollectionProfile() throws Exception {
    answer("{\"properties\":{\"name\":{\"type\":\"symbol\"}}}");
    // A property whose type field is "symbol" is read as V1SymbolPropertyDefinition.
    assertInstanceOf(V1SymbolPropertyDefinition.class, client.getCollectionProfile("people").getProperties().get("name"));
    assertEquals("GET /mdm/v1/collections/people/profile", line(request()));
  }

  @Test
  void getRelationshipDefinition() throws Exception {
    answer("{\"key\":\"worksAt\",\"from\":\"people\",\"to\":\"companies\"}");
    assertEquals("companies", client.getRelationshipDefinition("worksAt").getTo());
    assertEquals("GET /mdm/v1/relationship-definitions/worksAt", line(request()));
  }

  @Test
  void getRelativeIdentityDefinition() throws Exception {
    answer("{\"key\":\"households\",\"config\":{\"sequence\":[\"people\",\"addresses\"]}}");
    // A config holding a sequence array is read as the sequence config subtype, which keeps the
    // order of its entries.
    V1RelativeIdentityDefinitionSequenceConfig config = assertInstanceOf(V1RelativeIdentityDefinitionSequenceConfig.class,
      client.getRelativeIdentityDefinition("households").getConfig());
    assertEquals(List.of("people", "addresses"), config.getSequence());
    assertEquals("GET /mdm/v1/relative-identity-collections/households", line(request()));
  }

  @Test
  void listCollections() throws Exception {
    answer("{\"data\":[{\"key\":\"people\"}]}");
    // With page 3 and a null perPage, only page is sent, giving ?page=3.
    assertEquals("people", client.listCollectionsAsync(3, null).get().getData().get(0).getKey());
    assertEquals("GET /mdm/v1/collections?page=3", line(request()));
  }

  @Test
  void listRelationshipDefinitions() throws Exception {
    answer("{\"data\":[{\"key\":\"worksAt\"}]}");
    // With no arguments, no query string is sent.
    assertEquals("worksAt", client.listRelationshipDefinitions().getData().get(0).getKey());
    assertEquals("GET /mdm/v1/relationship-definitions", line(request()));
  }

  @Test
  void listRelativeIdentityCollections() throws Exception {
    answer("{\"data\":[{\"key\":\"households\"}]}");
    // Here page is null and perPage is 1, so only perPage=1 appears.
    assertEquals("households", client.listRelativeIdentityCollections(null, 1).getData().get(0).getKey());
    assertEquals("GET /mdm/v1/relative-identity-collections?perPage=1", line(request()));
  }
}
