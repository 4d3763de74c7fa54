/*
 * Singleton empty native-ad state before any load, which toState reports as AdState.NotExists.
 */
package com.elvalia.adlib.formats.nativead;

import org.jetbrains.annotations.NotNull;

/**
 * Idle state for AdNative.
 */
public final class NativeAdIdleState extends NativeAdEmptyState {
  @NotNull public static final NativeAdIdleState  instance = new NativeAdIdleState();
  public NativeAdIdleState() {
    super(0);
  }
}
