/*
 * Base of all native-ad states; toState reduces them to AdState, giving NotExists for empty states
 * and Exists with the ad for loaded ones.
 */
package com.elvalia.adlib.formats.nativead;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * AdNative state.
 */
public abstract class NativeAdState {
  @NotNull
  public final AdState toState() {
    AdState state;
    if (this instanceof NativeAdEmptyState) {
      state = AdState.NotExists.INSTANCE;
    } else {
      // A subclass that is neither empty nor loaded throws here.
      if (!(this instanceof NativeAdLoadedState)) {
        throw new NoWhenBranchMatchedException();
      }

      state = new AdState.Exists(((NativeAdLoadedState)this).getNativeAd());
    }

    return state;
  }

}
