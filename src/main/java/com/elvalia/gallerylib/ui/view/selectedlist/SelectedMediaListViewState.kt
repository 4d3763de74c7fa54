/*
 * Carries the selected items together with the min and max selection counts, and writes them to
 * and reads them from a Parcel. Items are written inline after their count, so reading must follow
 * the same order: size, each item, minCount, maxCount.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.os.Parcel
import android.os.Parcelable

data class SelectedMediaListViewState(
    val mediaItems: List<SelectedMediaItemViewState>,
    val minCount: Int,
    val maxCount: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelectedMediaListViewState> {
        override fun createFromParcel(parcel: Parcel): SelectedMediaListViewState {
            // The leading size tells how many item records to read before the two counts.
            val size = parcel.readInt()
            val uris = ArrayList<SelectedMediaItemViewState>(size)
            repeat(size) {
                uris.add(SelectedMediaItemViewState.CREATOR.createFromParcel(parcel))
            }
            return SelectedMediaListViewState(
                uris,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectedMediaListViewState?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a state with new items and a new max count, keeping minCount from the given
         * state.
         */
        @JvmStatic
        fun copyWithUrisAndMaxCount(selectedImageViewData: SelectedMediaListViewState, uris: ArrayList<SelectedMediaItemViewState>, maxCount: Int): SelectedMediaListViewState {
            return SelectedMediaListViewState(
                mediaItems = uris,
                minCount = selectedImageViewData.minCount,
                maxCount = maxCount
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaItems.size)
        for (item in mediaItems) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(minCount)
        parcel.writeInt(maxCount)
    }
}
