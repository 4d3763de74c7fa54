/*
 * Models three outcomes as a sealed Parcelable hierarchy: Success carries a SelectedPicture, while
 * Cancel and Fail are singletons with no data. Each subtype has its own CREATOR, and
 * writeParcelable records the concrete class so a reader picks the matching one. Reading Cancel or
 * Fail returns the existing object instead of building a new instance.
 */
package cosplay.ai.aiavatars.steps.crop.model

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.data.SelectedPicture

sealed class StepCropFragmentResultData : Parcelable {

    data class Success(
        val selectedPicture: SelectedPicture,
    ) : StepCropFragmentResultData() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(selectedPicture, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(
                    selectedPicture = parcel.readParcelable(Success::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Cancel : StepCropFragmentResultData() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int that createFromParcel reads and discards, so the two must
            // stay paired or any later fields in the same parcel would be misaligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int) = arrayOfNulls<Cancel>(size)
        }
    }

    /**
     * Uses the same placeholder-int layout as Cancel.
     */
    object Fail : StepCropFragmentResultData() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Fail> {
            override fun createFromParcel(parcel: Parcel): Fail {
                parcel.readInt()
                return Fail
            }

            override fun newArray(size: Int) = arrayOfNulls<Fail>(size)
        }
    }
}
