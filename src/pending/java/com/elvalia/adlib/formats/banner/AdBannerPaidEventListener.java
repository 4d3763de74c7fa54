package com.elvalia.adlib.formats.banner;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdBannerPaidEventListener implements OnPaidEventListener {
  @Override public final void onPaidEvent(AdValue value) {
    // Forwards each paid event to the shared handler without changing the value.
    AdBannerView$emptyPaidEventListener$2.onPaidEvent(value);
  }
}
