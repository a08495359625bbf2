package com.mitatec;

final class BuildConfig {

  public static final String VERSION = "1.0.0-beta.5";

  private BuildConfig() {}
}
