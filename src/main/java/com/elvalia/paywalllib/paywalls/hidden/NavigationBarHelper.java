/*
 * Stops the system from enforcing contrast behind the given window's navigation bar. The window
 * must be non-null.
 */
package com.elvalia.paywalllib.paywalls.hidden;

import android.view.Window;

public final class NavigationBarHelper {
  public static void disableNavigationBarContrast(Window window) {
    window.setNavigationBarContrastEnforced(false);
  }
}
