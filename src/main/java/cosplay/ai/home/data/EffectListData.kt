/*
 * Describes one effect entry and parcels it field by field, with the Creator reading back in
 * exactly the order writeToParcel writes. The id getter returns name, or an empty string when name
 * is null.
 */
package cosplay.ai.home.data

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.data.Deeplink

data class EffectListData(
    val badge: String?,
    val sample: String?,
    val sample_video: String?,
    val name: String?,
    val isPro: Boolean?,
    val isNew: Boolean?,
    val localizationId: String,
    val deeplink: Deeplink?
) : Parcelable {

    // The id is derived from the name; assignments are ignored.
    var id: String?
        get() = name ?: ""
        set(value) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(badge)
        out.writeString(sample)
        out.writeString(sample_video)
        out.writeString(name)
        // Nullable booleans use two ints, a presence flag then 1 or 0; for example isPro = false
        // writes 1, 0 while isNew = null writes only 0.
        if (isPro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPro) 1 else 0)
        }
        if (isNew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNew) 1 else 0)
        }
        out.writeString(localizationId)
        // The Deeplink is written together with its class name, and createFromParcel reads it back
        // using this class's class loader.
        out.writeParcelable(deeplink, flags)
    }

    class Creator : Parcelable.Creator<EffectListData> {
        override fun createFromParcel(parcel: Parcel): EffectListData {
            // Named arguments are evaluated in the order written, matching writeToParcel; the !!
            // on localizationId throws if a null string is read there.
            return EffectListData(
                badge = parcel.readString(),
                sample = parcel.readString(),
                sample_video = parcel.readString(),
                name = parcel.readString(),
                isPro = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                localizationId = parcel.readString()!!,
                deeplink = parcel.readParcelable<Deeplink?>(EffectListData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EffectListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectListData> = Creator()
    }
}
