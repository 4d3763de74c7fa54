/*
 * Wraps the two store link strings and the full list of sticker packs so the whole collection can
 * be passed as one Parcelable. Packs are written after a size prefix, each through StickerPack's
 * own writeToParcel. createFromParcel reads the two links and then rebuilds exactly that many
 * packs in order.
 */
package cosplay.ai.sticker.data

import android.os.Parcel
import android.os.Parcelable

data class StickerPackHolder(
        val androidPlayStoreLink: String, val iosAppStoreLink: String,
        val stickerPacks: ArrayList<StickerPack>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(androidPlayStoreLink)
            writeString(iosAppStoreLink)
            // A holder with no packs writes 0 here, and the reader then returns an empty list
            // without reading any further parcel data.
            writeInt(stickerPacks.size)
            for (pack in stickerPacks) {
                pack.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<StickerPackHolder> = object : Parcelable.Creator<StickerPackHolder> {

            override fun createFromParcel(parcel: Parcel): StickerPackHolder = StickerPackHolder(
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt().let { count ->
                        ArrayList<StickerPack>(count).also { list ->
                            repeat(count) {
                                list.add(StickerPack.CREATOR.createFromParcel(parcel)!!)
                            }
                        }
                    })

            override fun newArray(size: Int): Array<StickerPackHolder?> = java.lang.reflect.Array.newInstance(
                    StickerPackHolder::class.java, size) as Array<StickerPackHolder?>
        }
    }
}
