/*
 * Singleton empty native-ad state for a dismissed ad, which toState reports as AdState.NotExists.
 */
package com.elvalia.adlib.formats.nativead;

import org.jetbrains.annotations.NotNull;

/**
 * Dismissed state for AdNative.
 */
public final class NativeAdDismissedState extends NativeAdEmptyState {
  @NotNull public static final NativeAdDismissedState  instance = new NativeAdDismissedState();
  public NativeAdDismissedState() {
    super(0);
  }
}
