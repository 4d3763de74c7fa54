/*
 * Carries the dialog key, the cancel flag and four string resource ids between fragments as a
 * hand-written Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because the parcel stores values without names.
 */
package cosplay.ai.aieffects.edit.feature.edit.dialog.model

import android.os.Parcel
import android.os.Parcelable

data class MelriVanDefaultDialogRequest(
    val dialogKey: String,
    val isCancellable: Boolean,
    val titleResId : Int,
    val descriptionResId : Int,
    val primaryActionResId : Int,
    val secondaryActionResId : Int
) : Parcelable {

    class Creator : Parcelable.Creator<MelriVanDefaultDialogRequest> {
        override fun createFromParcel(
            inParcel: Parcel
        ): MelriVanDefaultDialogRequest {
            // writeToParcel always writes dialogKey non-null, so the !! holds for parcels it
            // produced. Any non-zero int reads back as true.
            return MelriVanDefaultDialogRequest(
                dialogKey = inParcel.readString()!!,
                isCancellable = inParcel.readInt() != 0,
                titleResId = inParcel.readInt(),
                descriptionResId = inParcel.readInt(),
                primaryActionResId = inParcel.readInt(),
                secondaryActionResId = inParcel.readInt()
            )
        }

        override fun newArray(
            size: Int
        ): Array<MelriVanDefaultDialogRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelriVanDefaultDialogRequest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(dialogKey)
        // The flag is stored as 1 or 0 to match the != 0 read in createFromParcel.
        dest.writeInt(if (isCancellable) 1 else 0)
        dest.writeInt(titleResId)
        dest.writeInt(descriptionResId)
        dest.writeInt(primaryActionResId)
        dest.writeInt(secondaryActionResId)
    }
}
