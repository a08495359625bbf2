package com.mitatec.utils;

import com.mitatec.exceptions.MitatecRuntimeException;

public class Parameters {
  
  private Parameters(){}

  /**
   * A null param raises MitatecRuntimeException with the given message, not NullPointerException.
   */
  public static void requireNonNull(Object param, String error) {
    if (param == null) {
      throw new MitatecRuntimeException(error);
    }
  }
}
