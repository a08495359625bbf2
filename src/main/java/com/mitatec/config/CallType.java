package com.mitatec.config;

/**
 * Which calls a host takes: READ for GET, WRITE for every other method.
 */
public enum CallType {
  READ,
  WRITE
}
