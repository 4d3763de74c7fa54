package com.elvalia.adlib.formats.nativead;

/**
 * Empty state classes for AdNative.
 */
public abstract class NativeAdEmptyState extends NativeAdState {
  /**
   * The int argument is ignored; every subclass passes 0.
   */
  public NativeAdEmptyState(int i) {
  }
}
