/*
 * Rewarded interstitial ad mode enum carrying an integer code, OFF as 2 and NORMAL as 1, with
 * reverse lookup through a static map.
 */
package com.elvalia.adlib.model;

import java.util.HashMap;
import java.util.Map;

public enum AdRewardedInterstitialMode {

  /**
   * Off mode.
   */
  OFF(2),

  /**
   * Normal mode.
   */
  NORMAL(1);

  private final int mode;

  private static final Map<Integer, AdRewardedInterstitialMode> map = new HashMap<>();

  static {
    for (AdRewardedInterstitialMode var : values()) {
      map.put(var.mode, var);
    }
  }

  AdRewardedInterstitialMode(int mode) {
    this.mode = mode;
  }

  public int getValue() {
    return mode;
  }

  /**
   * Looks the code up in the static map, so valueOf(0) or any code but 1 or 2 returns null.
   */
  public static AdRewardedInterstitialMode valueOf(int mode) {
    return map.get(mode);
  }
}
