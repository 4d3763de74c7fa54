/*
 * Mutable holder of the integer mode code for each ad format, read and written by Gson under the
 * adXMode JSON keys. Each field starts from the matching AdDefaults enum's code.
 */
package com.elvalia.adlib.model;

import com.google.gson.annotations.SerializedName;

import defaults.AdDefaults;

public class AdConfig {

  /**
   * Codes are stored as raw ints, not enums. Because the class has a no-argument constructor, Gson
   * keeps these initial values for any key absent from the JSON.
   */
  @SerializedName("adAppOpenMode") private int appOpenMode =
      AdDefaults.appOpenMode.getValue();

  @SerializedName("adRewardedInterstitialMode") private int rewardedInterstitialMode =
      AdDefaults.rewardedInterstitialMode.getValue();

  @SerializedName("adInterstitialMode") private int interstitialMode =
      AdDefaults.interstitialMode.getValue();

  @SerializedName("adNativeMode") private int nativeMode =
      AdDefaults.nativeMode.getValue();

  @SerializedName("adBannerMode") private int bannerMode =
      AdDefaults.bannerMode.getValue();

  public final int getAppOpenMode() {
    return appOpenMode;
  }

  public final int getBannerMode() {
    return bannerMode;
  }

  public final int getInterstitialMode() {
    return interstitialMode;
  }

  public final int getNativeMode() {
    return nativeMode;
  }

  public final int getRewardedInterstitialMode() {
    return rewardedInterstitialMode;
  }

  /**
   * The setters store any int without checking it against the mode enums, so a later valueOf(int)
   * on an unknown code yields null.
   */
  public final void setAppOpenMode(int mode) {
    this.appOpenMode = mode;
  }

  public final void setBannerMode(int mode) {
    this.bannerMode = mode;
  }

  public final void setInterstitialMode(int mode) {
    this.interstitialMode = mode;
  }

  public final void setNativeMode(int mode) {
    this.nativeMode = mode;
  }

  public final void setRewardedInterstitialMode(int mode) {
    this.rewardedInterstitialMode = mode;
  }
}
