package com.mitatec.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mitatec.MockServerTest;
import com.mitatec.model.common.V1EqOperator;
import com.mitatec.model.common.V1EqOperatorAllOfEq;
import com.mitatec.model.common.V1QueryResponse;
import com.mitatec.model.common.V1SearchParameters;
import com.mitatec.model.terminology.BulkConceptsRequest;
import com.mitatec.model.terminology.BulkVocabulariesRequest;
import com.mitatec.model.terminology.UpsertVocabularyRequest;
import com.mitatec.model.terminology.V1Concept;
import com.mitatec.model.terminology.V1ConceptOperationDelete;
import com.mitatec.model.terminology.V1ConceptOperationUpdate;
import com.mitatec.model.terminology.V1ConceptOperationUpsert;
import com.mitatec.model.terminology.V1Vocabulary;
import com.mitatec.model.terminology.V1VocabularyOperationDelete;
import com.mitatec.model.terminology.V1VocabularyOperationUpsert;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TerminologyClientTest extends MockServerTest {

  private TerminologyClient client;

  @BeforeEach
  void createClient() {
    client = new TerminologyClient("acme", "key", options());
  }

  @AfterEach
  void closeClient() {
    client.close();
  }

  @Test
  void bulkConcepts() throws Exception {
    answer("{\"processed\":3}");
    BulkConceptsRequest bulk = new BulkConceptsRequest().setOperations(List.of(
      new V1ConceptOperationUpsert().setUpsert(new V1Concept().setCode("red").setDisplay("Red")),
      new V1ConceptOperationUpdate().setUpdate(new V1Concept().setCode("blue").setDisplay("Blue")),
      new V1ConceptOperationDelete().setDelete("green")));
    assertEquals(3, client.bulkConcepts("colours", bulk).getProcessed());
    RecordedRequest request = request();
    assertEquals("POST /terminology/v1/vocabularies/colours/concepts/bulk", line(request));
    assertBody("{\"operations\":[{\"upsert\":{\"code\":\"red\",\"display\":\"Red\"}},"
      + "{\"update\":{\"code\":\"blue\",\"display\":\"Blue\"}},{\"delete\":\"green\"}]}", request);
  }

  @Test
  void bulkVocabularies() throws Exception {
    answer("{\"processed\":2}");
    BulkVocabulariesRequest bulk = new BulkVocabulariesRequest().setOperations(List.of(
      new V1VocabularyOperationUpsert().setUpsert(new V1Vocabulary().setKey("sizes").setName("Sizes")),
      new V1VocabularyOperationDelete().setDelete("old")));
    assertEquals(2, client.bulkVocabularies(bulk).getProcessed());
    RecordedRequest request = request();
    assertEquals("POST /terminology/v1/vocabularies/bulk", line(request));
    assertBody("{\"operations\":[{\"upsert\":{\"key\":\"sizes\",\"name\":\"Sizes\"}},{\"delete\":\"old\"}]}", request);
  }

  @Test
  void deleteConcept() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(204));
    client.deleteConcept("colours", "red");
    assertEquals("DELETE /terminology/v1/vocabularies/colours/concepts/red", line(request()));
  }

  @Test
  void deleteVocabulary() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(204));
    assertNull(client.deleteVocabularyAsync("colours").get());
    assertEquals("DELETE /terminology/v1/vocabularies/colours", line(request()));
  }

  @Test
  void getConcept() throws Exception {
    answer("{\"code\":\"red\",\"display\":\"Red\"}");
    assertEquals("Red", client.getConcept("colours", "red").getDisplay());
    assertEquals("GET /terminology/v1/vocabularies/colours/concepts/red", line(request()));
  }

  @Test
  void getVocabulary() throws Exception {
    answer("{\"key\":\"colours\",\"name\":\"Colours\"}");
    assertEquals("Colours", client.getVocabulary("colours").getName());
    assertEquals("GET /terminology/v1/vocabularies/colours", line(request()));
  }

  @Test
  void listVocabularies() throws Exception {
    answer("{\"data\":[{\"key\":\"colours\"},{\"key\":\"sizes\"}]}");
    assertEquals("sizes", client.listVocabularies(1, 2).getData().get(1).getKey());
    assertEquals("GET /terminology/v1/vocabularies?page=1&perPage=2", line(request()));
  }

  @Test
  void queryConcepts() throws Exception {
    answer("{\"data\":[{\"code\":\"red\",\"display\":\"Red\"}]}");
    V1SearchParameters search = new V1SearchParameters()
      .setFilter(new V1EqOperator().setProperty("code").setEq(V1EqOperatorAllOfEq.of("red")))
      .setPerPage(5);
    V1QueryResponse<V1Concept> found = client.queryConcepts("colours", search, V1Concept.class);
    assertEquals("Red", found.getData().get(0).getDisplay());
    RecordedRequest request = request();
    assertEquals("POST /terminology/v1/vocabularies/colours/concepts/query", line(request));
    assertBody("{\"filter\":{\"property\":\"code\",\"eq\":\"red\"},\"perPage\":5}", request);
  }

  @Test
  void upsertConcept() throws Exception {
    answer("{\"code\":\"red\",\"display\":\"Red\"}");
    V1Concept concept = client.upsertConcept("colours", "red", new V1Concept().setCode("red").setDisplay("Red"));
    assertEquals("red", concept.getCode());
    RecordedRequest request = request();
    assertEquals("PUT /terminology/v1/vocabularies/colours/concepts/red", line(request));
    assertBody("{\"code\":\"red\",\"display\":\"Red\"}", request);
  }

  @Test
  void upsertVocabulary() throws Exception {
    answer("{\"key\":\"colours\",\"name\":\"Colours\"}");
    assertEquals("colours", client.upsertVocabulary("colours", new UpsertVocabularyRequest().setName("Colours")).getKey());
    RecordedRequest request = request();
    assertEquals("PUT /terminology/v1/vocabularies/colours", line(request));
    assertBody("{\"name\":\"Colours\"}", request);
  }
}
