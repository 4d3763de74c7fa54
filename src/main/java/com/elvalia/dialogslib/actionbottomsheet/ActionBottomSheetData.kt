/*
 * Makes bottom-sheet settings, which are four string resource IDs, an ad flag and a request key,
 * Parcelable. The creator rebuilds the object by reading a Parcel in the same order writeToParcel
 * wrote it.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

data class ActionBottomSheetData(

    @StringRes val titleTextResID: Int,
    @StringRes val subTitleTextResID: Int,
    @StringRes val primaryBtnTextResID: Int,
    @StringRes val secondaryBtnTextResID: Int,

    val isNativeAdEnabled: Boolean,

    val requestKey: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, dataFlush: Int) {
        parcel.writeInt(titleTextResID)
        parcel.writeInt(subTitleTextResID)
        parcel.writeInt(primaryBtnTextResID)
        parcel.writeInt(secondaryBtnTextResID)
        // The boolean is stored as an int: 1 for true, 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isNativeAdEnabled) 1 else 0)
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionBottomSheetData> {

        override fun createFromParcel(parcel: Parcel): ActionBottomSheetData {
            // Argument order must match the write order; the !! throws if readString returns null.
            return ActionBottomSheetData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActionBottomSheetData?> {
            return arrayOfNulls(size)
        }

    }

}
