/*
 * App-open ad mode enum carrying an integer code, OFF as 2 and NORMAL as 1, with reverse lookup by
 * code.
 */
package com.elvalia.adlib.model;

import java.util.HashMap;
import java.util.Map;

public enum AdAppOpenMode {

  /**
   * Off mode.
   */
  OFF(2),

  /**
   * Normal mode.
   */
  NORMAL(1);

  private final int mode;

  private static final Map<Integer, AdAppOpenMode> map = new HashMap<>();

  static {
    for (AdAppOpenMode var : values()) {
      map.put(var.mode, var);
    }
  }

  AdAppOpenMode(int mode) {
    this.mode = mode;
  }

  public int getValue() {
    return mode;
  }

  /**
   * Looks the code up in the static map, so valueOf(0) or any code but 1 or 2 returns null.
   */
  public static AdAppOpenMode valueOf(int mode) {
    return map.get(mode);
  }
}
