/*
 * Holds one effect entry for an adapter list and passes it between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that
 * same order.
 */
package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class EffectListData(
    val sample: String?,
    val name: String?,
    val isPro: Boolean?,
    val deeplink: Deeplink?,
) : BaseAdapterData, Parcelable {
    /**
     * Falls back to the empty string when name is null, so every entry without a name shares one
     * id.
     */
    override val id: String
        get() = name.orEmpty()

    // The id is derived from the name and cannot be set.
    fun setId(id: String?) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sample)
        out.writeString(name)
        // A presence flag precedes the value; 0 alone stands for null.
        if (isPro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPro) 1 else 0)
        }
        // This requires that the Deeplink type is Parcelable, and it stores the value with the
        // same flags.
        out.writeParcelable(deeplink, flags)
    }

    companion object CREATOR : Parcelable.Creator<EffectListData> {
        override fun createFromParcel(parcel: Parcel): EffectListData {
            // Reads follow the write order: sample, name, the isPro flag pair, then deeplink. For
            // example, true takes two ints (1, 1) and null takes one (0).
            return EffectListData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readParcelable(EffectListData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<EffectListData?> {
            return arrayOfNulls(size)
        }
    }
}
