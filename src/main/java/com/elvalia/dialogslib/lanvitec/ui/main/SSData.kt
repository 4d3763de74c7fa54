/*
 * Wraps one screenshot drawable resource ID so that screenshot lists can travel as Parcelable, for
 * example inside the preview data.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.os.Parcel
import android.os.Parcelable

data class SSData(
    val drawableId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single int is written, and createFromParcel reads it back from the same position.
        out.writeInt(drawableId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SSData> {
            override fun createFromParcel(parcel: Parcel): SSData {
                return SSData(
                    drawableId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SSData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
