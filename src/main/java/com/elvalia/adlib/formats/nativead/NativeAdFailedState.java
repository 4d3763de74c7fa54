/*
 * Singleton empty native-ad state for a failed load, which toState reports as AdState.NotExists.
 */
package com.elvalia.adlib.formats.nativead;

import org.jetbrains.annotations.NotNull;

/**
 * Failed state for AdNative.
 */
public final class NativeAdFailedState extends NativeAdEmptyState {
  @NotNull public static final NativeAdFailedState  instance = new NativeAdFailedState();
  public NativeAdFailedState() {
    super(0);
  }
}
