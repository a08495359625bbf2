package com.mitatec.exceptions;

/**
 * The one exception the clients throw: a failed call, an unreachable host, a body that does not
 * read, or a missing required argument.
 */
public class MitatecRuntimeException extends RuntimeException {

  public MitatecRuntimeException(String message) {
    super(message);
  }

  public MitatecRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

  public MitatecRuntimeException(Throwable cause) {
    super(cause);
  }
}
