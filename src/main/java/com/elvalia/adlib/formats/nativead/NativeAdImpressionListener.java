package com.elvalia.adlib.formats.nativead;

import com.google.android.gms.ads.AdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Impression listener.
 */
public final class NativeAdImpressionListener extends AdListener {
  public final Function0<Unit> onImpression;
  @Override
  public final void onAdImpression() {
    // The parent handler runs before the callback, so its behaviour is kept.
    super.onAdImpression();
    this.onImpression.invoke();
  }
  /**
   * The callback runs on every impression the SDK reports, possibly more than once.
   */
  public NativeAdImpressionListener(@NotNull Function0<Unit> onImpression) {
    super();
    this.onImpression = onImpression;
  }
}
