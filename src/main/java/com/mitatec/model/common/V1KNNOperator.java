/*
 * Holds a k-nearest-neighbours filter as three JSON fields: the name of the vector property, the
 * query vector under knn, and k, the count of documents to keep. Setters return this so a filter
 * can be built in one chained expression.
 */
package com.mitatec.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Keeps the k documents whose vector property is nearest to the vector.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class V1KNNOperator implements V1Operator {

  @JsonProperty("property")
  private String property;

  @JsonProperty("knn")
  private List<Double> knn;

  /**
   * Boxed, so it can be left unset.
   */
  @JsonProperty("k")
  private Integer k;

  public V1KNNOperator setProperty(String property) {
    this.property = property;
    return this;
  }

  @Nonnull
  public String getProperty() {
    return property;
  }

  public V1KNNOperator setKnn(List<Double> knn) {
    this.knn = knn;
    return this;
  }

  @Nonnull
  public List<Double> getKnn() {
    return knn;
  }

  public V1KNNOperator setK(Integer k) {
    this.k = k;
    return this;
  }

  @Nonnull
  public Integer getK() {
    return k;
  }
}
