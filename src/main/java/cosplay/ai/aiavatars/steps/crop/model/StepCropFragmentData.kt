/*
 * Wraps a single SelectedPicture as a Parcelable, writing it as a nested Parcelable and reading it
 * back with this class's loader.
 */
package cosplay.ai.aiavatars.steps.crop.model

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.data.SelectedPicture

data class StepCropFragmentData(
    val selectedPicture: SelectedPicture,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedPicture, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepCropFragmentData> {
        /**
         * The non-null assertion throws if the parcel holds a null picture, but writeToParcel
         * never writes one because selectedPicture is non-null.
         */
        override fun createFromParcel(parcel: Parcel): StepCropFragmentData {
            return StepCropFragmentData(
                selectedPicture = parcel.readParcelable(StepCropFragmentData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<StepCropFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
