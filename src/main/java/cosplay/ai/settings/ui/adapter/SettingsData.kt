/*
 * Adapter item for a settings row. It holds an optional id, the SettingsEvent the row stands for,
 * and whether its bottom divider is dashed. It implements Parcelable by hand.
 */
package cosplay.ai.settings.ui.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class SettingsData(
    override val id: String?,
    val text: SettingsEvent?,
    val isBottomDashed: Boolean,
) : BaseAdapterData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id, then the event, then the flag as 1 or 0. createFromParcel must read in this
     * same order or the values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(text, flags)
        parcel.writeInt(if (isBottomDashed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsData> =
            object : Parcelable.Creator<SettingsData> {
                override fun createFromParcel(parcel: Parcel): SettingsData {
                    // Reads back in write order. Passing the class loader lets readParcelable find
                    // the nested SettingsEvent subtype. A null text comes back as null, and any
                    // nonzero int becomes true.
                    return SettingsData(
                        parcel.readString(),
                        parcel.readParcelable<SettingsEvent>(SettingsData::class.java.classLoader),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SettingsData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
