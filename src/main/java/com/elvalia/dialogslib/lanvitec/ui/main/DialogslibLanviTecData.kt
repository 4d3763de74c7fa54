/*
 * Carries an app's short name and application ID into the cross-promo dialog's arguments,
 * flattened to a parcel as two strings in a fixed order.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.os.Parcel
import android.os.Parcelable

data class DialogslibLanviTecData(
    val shortAppName: String,
    val applicationId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        out.writeString(shortAppName)
        out.writeString(applicationId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogslibLanviTecData> {
            override fun createFromParcel(parcel: Parcel): DialogslibLanviTecData {
                return DialogslibLanviTecData(
                    shortAppName = parcel.readString()!!,
                    applicationId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DialogslibLanviTecData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
