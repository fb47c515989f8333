package com.galvelio.signature;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
