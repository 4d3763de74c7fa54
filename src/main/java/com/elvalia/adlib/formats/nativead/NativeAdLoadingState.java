/*
 * Singleton empty native-ad state while a load is running, which toState reports as
 * AdState.NotExists.
 */
package com.elvalia.adlib.formats.nativead;

import org.jetbrains.annotations.NotNull;

/**
 * Loading state for AdNative.
 */
public final class NativeAdLoadingState extends NativeAdEmptyState {

  @NotNull public static final NativeAdLoadingState  instance = new NativeAdLoadingState();
  public NativeAdLoadingState() {
    super(0);
  }
}
