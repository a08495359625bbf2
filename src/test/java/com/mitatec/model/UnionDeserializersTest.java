package com.mitatec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mitatec.exceptions.MitatecRuntimeException;
import com.mitatec.model.common.V1AndOperator;
import com.mitatec.model.common.V1DatePropertyDefinition;
import com.mitatec.model.common.V1EqOperator;
import com.mitatec.model.common.V1EqOperatorAllOfEq;
import com.mitatec.model.common.V1GreaterThanOperator;
import com.mitatec.model.common.V1GreaterThanOperatorAllOfGt;
import com.mitatec.model.common.V1NotOperator;
import com.mitatec.model.common.V1Operator;
import com.mitatec.model.common.V1PropertyDefinition;
import com.mitatec.model.common.V1SupportedPrimitiveArrays;
import com.mitatec.model.common.V1XhtmlPropertyDefinition;
import com.mitatec.model.datacatalog.V1DataPartitionSourceConfig;
import com.mitatec.model.datacatalog.V1DataSourcePartitionConfig;
import com.mitatec.model.datacatalog.V1MDMPartitionConfig;
import com.mitatec.model.mdm.V1EntityResolutionPreviewResponse;
import com.mitatec.model.mdm.V1IdentifierHits;
import com.mitatec.model.mdm.V1ResolutionPropertyHits;
import com.mitatec.model.registry.V1BulkResourceFailureResponse;
import com.mitatec.model.registry.V1BulkResourceResponse;
import com.mitatec.model.registry.V1BulkResourceSuccessResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class UnionDeserializersTest {

  private final ObjectMapper mapper = new ObjectMapper();

  private <T> T read(String json, Class<T> type) throws Exception {
    return mapper.readValue(json, type);
  }

  @Test
  void operatorsAreToldApartByTheirFields() throws Exception {
    V1AndOperator and = assertInstanceOf(V1AndOperator.class,
      read("{\"and\":[{\"property\":\"code\",\"eq\":\"red\"},{\"property\":\"age\",\"gt\":2.5}]}", V1Operator.class));
    V1EqOperator eq = assertInstanceOf(V1EqOperator.class, and.getAnd().get(0));
    assertEquals("red", assertInstanceOf(V1EqOperatorAllOfEq.StringWrapper.class, eq.getEq()).getValue());
    V1GreaterThanOperator gt = assertInstanceOf(V1GreaterThanOperator.class, and.getAnd().get(1));
    assertEquals(new BigDecimal("2.5"), assertInstanceOf(V1GreaterThanOperatorAllOfGt.BigDecimalWrapper.class, gt.getGt()).getValue());
    assertInstanceOf(V1NotOperator.class, read("{\"not\":{\"property\":\"name\",\"match\":\"ad\"}}", V1Operator.class));
    assertThrows(MitatecRuntimeException.class, () -> read("{\"property\":\"age\",\"between\":[1,2]}", V1Operator.class));
    assertThrows(MitatecRuntimeException.class, () -> read("[]", V1Operator.class));
  }

  @Test
  void arraysOfNumbersAndBooleansKeepTheirType() throws Exception {
    assertEquals("{\"property\":\"rank\",\"any\":[1,2.5]}",
      mapper.writeValueAsString(read("{\"property\":\"rank\",\"any\":[1,2.5]}", V1Operator.class)));
    assertInstanceOf(com.mitatec.model.common.V1AnyOperatorAllOfAny.ListOfBooleanWrapper.class,
      read("[true]", com.mitatec.model.common.V1AnyOperatorAllOfAny.class));
    assertEquals(List.of(new BigDecimal("2.5")), assertInstanceOf(com.mitatec.model.common.V1AllOperatorAllOfAll.ListOfBigDecimalWrapper.class,
      read("[2.5]", com.mitatec.model.common.V1AllOperatorAllOfAll.class)).getValue());
    assertInstanceOf(com.mitatec.model.common.V1AllOperatorAllOfAll.ListOfBooleanWrapper.class,
      read("[false]", com.mitatec.model.common.V1AllOperatorAllOfAll.class));
    assertInstanceOf(com.mitatec.model.datapartition.V1AnyOperatorAllOfAny.ListOfBigDecimalWrapper.class,
      read("[1]", com.mitatec.model.datapartition.V1AnyOperatorAllOfAny.class));
    assertInstanceOf(com.mitatec.model.datapartition.V1AllOperatorAllOfAll.ListOfBooleanWrapper.class,
      read("[true]", com.mitatec.model.datapartition.V1AllOperatorAllOfAll.class));
    assertEquals(List.of(1, 2), assertInstanceOf(V1SupportedPrimitiveArrays.ListOfIntegerWrapper.class,
      read("[1,2]", V1SupportedPrimitiveArrays.class)).getValue());
    assertEquals(List.of(1.0, 2.5), assertInstanceOf(V1SupportedPrimitiveArrays.ListOfDoubleWrapper.class,
      read("[1,2.5]", V1SupportedPrimitiveArrays.class)).getValue());
    assertEquals(List.of("1"), assertInstanceOf(V1SupportedPrimitiveArrays.ListOfStringWrapper.class,
      read("[\"1\"]", V1SupportedPrimitiveArrays.class)).getValue());
  }

  @Test
  void propertyDefinitionsArePickedByType() throws Exception {
    assertInstanceOf(V1DatePropertyDefinition.class, read("{\"type\":\"date\"}", V1PropertyDefinition.class));
    assertInstanceOf(V1XhtmlPropertyDefinition.class, read("{\"type\":\"xhtml\"}", V1PropertyDefinition.class));
    assertThrows(MitatecRuntimeException.class, () -> read("{\"type\":\"colour\"}", V1PropertyDefinition.class));
  }

  @Test
  void entityResolutionPreviewResponses() throws Exception {
    V1IdentifierHits byIdentifier = assertInstanceOf(V1IdentifierHits.class,
      read("{\"identifier\":\"ssn-1\",\"matches\":[{\"to\":\"p2\"}]}", V1EntityResolutionPreviewResponse.class));
    assertEquals("p2", byIdentifier.getMatches().get(0).getTo());
    V1ResolutionPropertyHits byProperties = assertInstanceOf(V1ResolutionPropertyHits.class,
      read("{\"matches\":[{\"to\":\"p2\",\"type\":\"exact\"}]}", V1EntityResolutionPreviewResponse.class));
    assertEquals("p2", byProperties.getMatches().get(0).getTo());
    assertThrows(MitatecRuntimeException.class, () -> read("{\"hits\":[]}", V1EntityResolutionPreviewResponse.class));
  }

  @Test
  void bulkResponsesAreSuccessOrFailure() throws Exception {
    assertEquals("b1", assertInstanceOf(V1BulkResourceSuccessResponse.class,
      read("{\"bulkId\":\"b1\"}", V1BulkResourceResponse.class)).getBulkId());
    assertEquals(List.of("operation 1 lacks its id"), assertInstanceOf(V1BulkResourceFailureResponse.class,
      read("{\"errors\":[\"operation 1 lacks its id\"]}", V1BulkResourceResponse.class)).getErrors());
    assertThrows(MitatecRuntimeException.class, () -> read("{\"status\":\"done\"}", V1BulkResourceResponse.class));
  }

  @Test
  void dataPartitionSourceConfigs() throws Exception {
    assertInstanceOf(V1MDMPartitionConfig.class,
      read("{\"collections\":{\"people\":{\"properties\":{\"name\":{\"type\":\"symbol\"}}}}}", V1DataPartitionSourceConfig.class));
    assertEquals("hubspot", assertInstanceOf(V1DataSourcePartitionConfig.class,
      read("{\"sourceKey\":\"hubspot\"}", V1DataPartitionSourceConfig.class)).getSourceKey());
    assertThrows(MitatecRuntimeException.class, () -> read("\"hubspot\"", V1DataPartitionSourceConfig.class));
  }
}
