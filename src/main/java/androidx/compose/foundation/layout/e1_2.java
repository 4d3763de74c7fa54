package androidx.compose.foundation.layout;

import prefs.CommonPreferences;

/**
 * The app's global holders (project code R8 moved into this package). Only the slot the ad library
 * reads is written here; the start-up part owns the rest of this class.
 */
public final class e1_2 {
  /** The shared store of the pro flag, created on first use. */
  public static CommonPreferences c;
}
