/*
 * Interstitial ad mode enum carrying an integer code, ON as 0 and OFF as 1, with reverse lookup
 * through a static map.
 */
package com.elvalia.adlib.model;

import java.util.HashMap;
import java.util.Map;

public enum AdInterstitialMode {

  /**
   * Off mode.
   */
  OFF(1),

  /**
   * On mode.
   */
  ON(0);

  private final int mode;

  private static final Map<Integer, AdInterstitialMode> map = new HashMap<>();

  static {
    for (AdInterstitialMode var : values()) {
      map.put(var.mode, var);
    }
  }

  AdInterstitialMode(int mode) {
    this.mode = mode;
  }

  public int getValue() {
    return mode;
  }

  /**
   * Looks the code up in the static map, so any code but 0 or 1 returns null.
   */
  public static AdInterstitialMode valueOf(int mode) {
    return map.get(mode);
  }
}
