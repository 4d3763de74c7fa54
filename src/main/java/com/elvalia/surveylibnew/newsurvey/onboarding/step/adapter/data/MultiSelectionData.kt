/*
 * An adapter item pairing an optional id with a multi-selection answer, made Parcelable by hand.
 * writeToParcel writes the id string and then hands the same parcel to the answer's own writer.
 * Creator reads both back in that same order, so the two sides must change together.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepMultiSelectionData
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData

data class MultiSelectionData(
    override val id: String?,
    val onboardingStepMultiSelectionAnswerData: OnboardingStepMultiSelectionData.OnboardingStepMultiSelectionAnswerData
) : BaseAdapterData {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        onboardingStepMultiSelectionAnswerData.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MultiSelectionData> {
        override fun createFromParcel(source: Parcel): MultiSelectionData =
            MultiSelectionData(
                source.readString(),
                OnboardingStepMultiSelectionData.OnboardingStepMultiSelectionAnswerData.CREATOR.createFromParcel(
                    source
                )
            )

        override fun newArray(size: Int): Array<MultiSelectionData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSelectionData> = Creator()
    }
}
