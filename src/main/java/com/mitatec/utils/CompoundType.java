package com.mitatec.utils;

/**
 * @param <T> common base type
 */
public interface CompoundType<T> {
  /**
   * Returns the wrapped value as the common base type T.
   */
  T get();
}
