/*
 * Holds a base URL and an ordered list of CosplayPath entries, and parcels them as the top level
 * of the nested Data, Path, Collection, Person encoding.
 */
package cosplay.ai.aiavatars.common.data.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class CosplayData(val baseUrl: String, val paths: List<CosplayPath>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CosplayData> {
        override fun createFromParcel(parcel: Parcel): CosplayData {
            // readString()!! throws if the string at this position is null. writeToParcel never
            // writes a null one, because baseUrl is non-null.
            return CosplayData(
                parcel.readString()!!,
                run {
                    // Size-prefixed list, elements without per-item null markers
                    val size = parcel.readInt()
                    val list = ArrayList<CosplayPath>(size)
                    repeat(size) { list.add(CosplayPath.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<CosplayData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        // For example, two paths write 2 and then each path's data in list order, which
        // repeat(size) reads back in the same order.
        dest.writeInt(paths.size)
        for (path in paths) {
            path.writeToParcel(dest, flags)
        }
    }
}
