/*
 * Mutable box whose public value field starts null by default.
 */
package com.mitatec.utils;

public class Holder<T> {

  public T value;

  public Holder() {
    value = null;
  }

  public Holder(T value) {
    this.value = value;
  }
}
