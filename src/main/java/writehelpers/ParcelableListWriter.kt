package writehelpers

import android.os.Parcel

/**
 * Writes the list header the reader expects (the non-null flag, then the size) and returns an
 * iterator over the items for the caller to parcel one by one.
 */
object ParcelableListWriter {
    @JvmStatic
    fun <T> writeHeaderAndIterate(out: Parcel, flag: Int, list: List<T>): Iterator<T> {
        out.writeInt(flag)
        out.writeInt(list.size)
        return list.iterator()
    }
}
