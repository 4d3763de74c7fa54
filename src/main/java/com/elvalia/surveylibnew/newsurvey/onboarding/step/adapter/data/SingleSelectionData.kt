/*
 * An adapter item pairing an optional id with a single-selection answer, made Parcelable by hand.
 * writeToParcel writes the id string and then hands the same parcel to the answer's own writer.
 * Creator reads both back in that same order, so the two sides must change together.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepSingleSelectionData
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData

data class SingleSelectionData(
    override val id: String?,
    val onboardingStepSingleSelectionAnswerData: OnboardingStepSingleSelectionData.OnboardingStepSingleSelectionAnswerData
) : BaseAdapterData {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        onboardingStepSingleSelectionAnswerData.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SingleSelectionData> {
        override fun createFromParcel(source: Parcel): SingleSelectionData =
            SingleSelectionData(
                source.readString(),
                OnboardingStepSingleSelectionData.OnboardingStepSingleSelectionAnswerData.CREATOR.createFromParcel(
                    source
                )
            )

        override fun newArray(size: Int): Array<SingleSelectionData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleSelectionData> = Creator()
    }
}
