/*
 * Describes one entry of the selected-media strip and lets it be passed through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order: id, uri, then the orientation
 * flag and value.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SelectedMediaItemViewState(
    val id: String,
    val uri: Uri,
    val orientation: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelectedMediaItemViewState> {
        override fun createFromParcel(parcel: Parcel): SelectedMediaItemViewState {
            // Reads the fields in write order. A missing id or uri throws through the non-null
            // assertions.
            return SelectedMediaItemViewState(
                parcel.readString()!!,
                parcel.readParcelable<Uri>(SelectedMediaItemViewState::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectedMediaItemViewState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only for the Uri.EMPTY and -99 pair that SelectedMediaListView uses for padding slots.
     */
    fun isPlaceholder(): Boolean {
        return uri == Uri.EMPTY && orientation == -99
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(uri, flags)
        // A leading flag tells whether an orientation value follows.
        if (orientation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orientation)
        }
    }
}
