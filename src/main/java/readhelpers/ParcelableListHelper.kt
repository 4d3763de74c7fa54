package readhelpers

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

/**
 * Reads one parcelled list item with the owner class's loader, adds it to the list and returns the
 * next index (index + step).
 */
object ParcelableListHelper {
    @JvmStatic
    fun readItem(owner: Class<*>, parcel: Parcel, list: MutableList<BaseAdapterData>, index: Int, step: Int): Int {
        list.add(parcel.readParcelable<Parcelable>(owner.classLoader) as BaseAdapterData)
        return index + step
    }
}
