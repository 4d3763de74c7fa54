/*
 * Carries a single non-null request key through a Parcel as one string; reading it back throws if
 * the parcel holds null there.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingSurveyFragmentData(
  val requestKey: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OnboardingSurveyFragmentData> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This is the only value written, so createFromParcel reads exactly one string.
    parcel.writeString(requestKey)
  }

  class Creator : Parcelable.Creator<OnboardingSurveyFragmentData> {
    override fun createFromParcel(parcel: Parcel): OnboardingSurveyFragmentData =
      OnboardingSurveyFragmentData(parcel.readString()!!)

    override fun newArray(size: Int): Array<OnboardingSurveyFragmentData?> = arrayOfNulls(size)
  }
}
