package com.mitatec.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HttpRequestTest {

  @Test
  void placeholdersTakeTheParametersInOrderEachEncodedAsOneSegment() {
    HttpRequest request = HttpRequest.builder()
      .setPath("/sources/{sourceKey}/v1/resources/{resourceType}/{id}/{nestedContainsPath=*}", "my source", "people", "p/1", "a b/c")
      .build();
    assertEquals("/sources/my%20source/v1/resources/people/p%2F1/a%20b%2Fc", request.getPath());
  }

  @Test
  void queryParametersLeaveOutNullsAndJoinListsWithCommas() {
    HttpRequest request = HttpRequest.builder()
      .setPath("/x")
      .addQueryParameter("page", null)
      .addQueryParameter("includes", List.of("worksAt", "livesIn"))
      .addQueryParameter("withReceipts", true)
      .build();
    assertEquals(Map.of("includes", "worksAt,livesIn", "withReceipts", "true"), request.getQueryParameters());
  }
}
