package com.mitatec.exceptions;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;

/**
 * Turns the failure of a future into the MitatecRuntimeException that the blocking methods throw.
 */
public class LaunderThrowable {

  private LaunderThrowable() {}

  /**
   * Waits for the future and returns its value. A MitatecRuntimeException inside it is rethrown as
   * it is; anything else is wrapped in one.
   */
  public static <T> T await(CompletableFuture<T> future) {
    try {
      return future.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new MitatecRuntimeException(e);
    } catch (Exception e) {
      throw launder(e);
    }
  }

  private static MitatecRuntimeException launder(Throwable t) {
    if ((t instanceof ExecutionException || t instanceof CompletionException) && t.getCause() != null) {
      return launder(t.getCause());
    }
    if (t instanceof MitatecRuntimeException) {
      return (MitatecRuntimeException) t;
    }
    return new MitatecRuntimeException(t);
  }
}
