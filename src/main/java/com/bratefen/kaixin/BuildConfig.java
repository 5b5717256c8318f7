package com.bratefen.kaixin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
