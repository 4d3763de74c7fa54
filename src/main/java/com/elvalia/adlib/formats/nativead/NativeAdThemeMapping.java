/*
 * Builds a lookup from NativeAdTheme ordinal to switch case number, Dark to 1 and Light to 2, with
 * other slots left at 0.
 */
package com.elvalia.adlib.formats.nativead;

/**
 * Maps NativeAdTheme ordinals to switch case indexes.
 */
public final class NativeAdThemeMapping {

  public static final int[] $SwitchMap$com$elvalia$adlib$formats$nativead$NativeAdTheme;

  static {
    int[] mapping = new int[NativeAdTheme.values().length];
    // A missing constant raises NoSuchFieldError, which is caught so its slot stays 0.
    try {
      mapping[NativeAdTheme.Dark.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[NativeAdTheme.Light.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$elvalia$adlib$formats$nativead$NativeAdTheme = mapping;
  }
}
