/*
 * Wraps an ordered list of onboarding step selections so it can pass through a Parcel. Each
 * element is written together with its concrete class, so single- and multi-selection steps can
 * share one list and be rebuilt as the right type.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingStepListData(
  val selectionList: List<StepSelectionData>
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OnboardingStepListData> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count is written first so that createFromParcel knows how many elements to read back.
    parcel.writeInt(selectionList.size)
    for (selection in selectionList) {
      parcel.writeParcelable(selection, flags)
    }
  }

  class Creator : Parcelable.Creator<OnboardingStepListData> {
    override fun createFromParcel(parcel: Parcel): OnboardingStepListData {
      val size = parcel.readInt()
      val list = ArrayList<StepSelectionData>(size)
      for (i in 0 until size) {
        // The class loader lets readParcelable resolve the concrete class that writeParcelable
        // recorded; a null element read here throws.
        list.add(parcel.readParcelable<StepSelectionData>(OnboardingStepListData::class.java.classLoader)!!)
      }
      return OnboardingStepListData(list)
    }

    override fun newArray(size: Int): Array<OnboardingStepListData?> = arrayOfNulls(size)
  }
}
