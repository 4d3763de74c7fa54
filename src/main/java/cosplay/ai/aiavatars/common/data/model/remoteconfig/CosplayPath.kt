/*
 * Holds a named list of CosplayCollection entries and parcels it as the name, the count, and then
 * each collection's full encoding, sitting between CosplayData and CosplayCollection.
 */
package cosplay.ai.aiavatars.common.data.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class CosplayPath(val name: String, val collections: List<CosplayCollection>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CosplayPath> {
        override fun createFromParcel(parcel: Parcel): CosplayPath {
            // The !! fails only on a parcel whose bytes do not follow this writeToParcel layout,
            // because name is non-null when written.
            return CosplayPath(
                parcel.readString()!!,
                run {
                    // Size-prefixed list, elements without per-item null markers
                    val size = parcel.readInt()
                    val list = ArrayList<CosplayCollection>(size)
                    repeat(size) { list.add(CosplayCollection.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<CosplayPath?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A path with zero collections writes only its name and 0, and reads back with an empty
        // list.
        dest.writeInt(collections.size)
        for (collection in collections) {
            collection.writeToParcel(dest, flags)
        }
    }
}
