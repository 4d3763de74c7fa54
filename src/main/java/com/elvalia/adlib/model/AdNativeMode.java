/*
 * Native ad mode enum carrying an integer code, ON as 0 and OFF as 1, with reverse lookup by code.
 */
package com.elvalia.adlib.model;

import java.util.HashMap;
import java.util.Map;

public enum AdNativeMode {

  /**
   * Off mode.
   */
  OFF(1),

  /**
   * On mode.
   */
  ON(0);

  private final int mode;

  private static final Map<Integer, AdNativeMode> map = new HashMap<>();

  static {
    for (AdNativeMode var : values()) {
      map.put(var.mode, var);
    }
  }

  AdNativeMode(int mode) {
    this.mode = mode;
  }

  public int getValue() {
    return mode;
  }

  /**
   * Looks the code up in the static map, so any code but 0 or 1 returns null.
   */
  public static AdNativeMode valueOf(int mode) {
    return map.get(mode);
  }
}
