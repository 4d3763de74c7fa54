/*
 * Abstract native-ad state that carries a loaded NativeAd and a timestamp; toState turns any
 * subclass into AdState.Exists wrapping that ad.
 */
package com.elvalia.adlib.formats.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import org.jetbrains.annotations.NotNull;

/**
 * Loaded state for AdNative.
 */
public abstract class NativeAdLoadedState extends NativeAdState {
  /**
   * Set once by the constructor and only read back through getTimestamp here.
   */
  public final long timestamp;
  @NotNull
  public final NativeAd nativeAd;

  public long getTimestamp() {
    return this.timestamp;
  }

  @NotNull
  public NativeAd getNativeAd() {
    return this.nativeAd;
  }

  public NativeAdLoadedState(long timestamp, @NotNull NativeAd nativeAd) {
    this.timestamp = timestamp;
    this.nativeAd = nativeAd;
  }
}
