/*
 * Adapts the Mobile Ads AdListener to two no-argument Kotlin callbacks, one run when an impression
 * is recorded and one run when a load fails.
 */
package com.elvalia.adlib.formats.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Impression listener; it also reports a failed load.
 */
public final class NativeAdImpressionListener extends AdListener {
  public final Function0<Unit> onImpression;
  public final Function0<Unit> onFailedToLoad;
  @Override
  public final void onAdImpression() {
    super.onAdImpression();
    this.onImpression.invoke();
  }
  @Override
  public final void onAdFailedToLoad(@NotNull LoadAdError error) {
    // The base class still gets the error, but the callback gets nothing, so callers learn only
    // that loading failed, not why.
    super.onAdFailedToLoad(error);
    this.onFailedToLoad.invoke();
  }
  public NativeAdImpressionListener(@NotNull Function0<Unit> onImpression, @NotNull Function0<Unit> onFailedToLoad) {
    super();
    this.onImpression = onImpression;
    this.onFailedToLoad = onFailedToLoad;
  }
}
