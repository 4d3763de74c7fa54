/*
 * Wraps a nullable list of nullable GalbeRioSelectionLocal items so it can pass through an Android
 * Parcel. writeToParcel writes a presence flag, the size, and then for each item either 0 or a 1
 * followed by that item's own data. createFromParcel reads the same sequence back into an
 * ArrayList.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal

data class GalbeRioSelectionList(var galbeRioSelections: List<GalbeRioSelectionLocal?>? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GalbeRioSelectionList> {
        override fun createFromParcel(parcel: Parcel): GalbeRioSelectionList {
            var list: ArrayList<GalbeRioSelectionLocal?>? = null
            // A leading 0 marks a null list; otherwise the size and flagged items follow
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The capacity comes from the stored size. For example, the list [a, null] is
                // written as 1, 2, 1, a's data, 0.
                list = ArrayList(size)
                for (i in 0 until size) {
                    // A null entry is kept in its place, so the size and order survive the round
                    // trip.
                    list.add(if (parcel.readInt() == 0) null else GalbeRioSelectionLocal.CREATOR.createFromParcel(parcel))
                }
            }
            return GalbeRioSelectionList(list)
        }

        override fun newArray(size: Int): Array<GalbeRioSelectionList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local val lets it be smart-cast to non-null below.
        val selections = galbeRioSelections
        if (selections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selections.size)
            for (local in selections) {
                if (local == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                local.writeToParcel(parcel, flags)
            }
        }
    }
}
