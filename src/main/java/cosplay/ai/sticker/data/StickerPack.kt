/*
 * Flattens a sticker pack's metadata, its stickers and two trailing fields into a Parcel, and
 * rebuilds it by reading the fields back in the same order. Booleans travel as ints: 1 for true
 * and 0 for false, and any nonzero value reads as true. Stickers are written inline through
 * Sticker's own writeToParcel after a count. The reader must therefore consume exactly that many
 * sticker records before it reaches the animated flag and the version.
 */
package cosplay.ai.sticker.data

import android.os.Parcel
import android.os.Parcelable

data class StickerPack(
        val identifier: String, val name: String, val publisher: String,
        val trayImageFile: String, val imageDataVersion: String, val avoidCache: Boolean,
        val publisherEmail: String, val publisherWebsite: String, val privacyPolicyWebsite: String,
        val licenseAgreementWebsite: String, val stickers: List<Sticker>,
        val animatedStickerPack: Boolean, val version: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(identifier)
            writeString(name)
            writeString(publisher)
            writeString(trayImageFile)
            writeString(imageDataVersion)
            writeInt(if (avoidCache) 1 else 0)
            writeString(publisherEmail)
            writeString(publisherWebsite)
            writeString(privacyPolicyWebsite)
            writeString(licenseAgreementWebsite)
            // The count prefix lets createFromParcel size its list and know where the sticker
            // records end; for three stickers it writes 3 and then three imageFile/emojis pairs.
            writeInt(stickers.size)
            for (sticker in stickers) {
                sticker.writeToParcel(out, flags)
            }
            writeInt(if (animatedStickerPack) 1 else 0)
            writeInt(version)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<StickerPack> = object : Parcelable.Creator<StickerPack> {

            override fun createFromParcel(parcel: Parcel): StickerPack = StickerPack(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt().let { count ->
                        ArrayList<Sticker>(count).also { list ->
                            repeat(count) {
                                // Sticker.CREATOR reads the same imageFile-then-emojis pair that
                                // sticker.writeToParcel wrote for each entry.
                                list.add(Sticker.CREATOR.createFromParcel(parcel)!!)
                            }
                        }
                    }, parcel.readInt() != 0, parcel.readInt())

            override fun newArray(size: Int): Array<StickerPack?> = java.lang.reflect.Array.newInstance(
                    StickerPack::class.java, size) as Array<StickerPack?>
        }
    }
}
