/*
 * Describes one item of a horizontal home row as a Parcelable adapter item: its link, labels,
 * section, and pro and new flags. The secondary constructor builds one without a type, leaving
 * type null. writeToParcel and CREATOR must agree on the order id, url, text, type, isPro,
 * deeplink, isUserPro, section, isNew. isUserPro is a var, and equals and hashCode both include
 * it, so changing it after the item is stored in a hash-based collection changes the item's hash.
 */
package cosplay.ai.home.adapter.horizontal

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

class HomeHorizontalItemData(
    val deeplink: Deeplink?,
    var isUserPro: Boolean?,
    override val id: String?,
    val url: String?,
    val text: String?,
    val type: String?,
    val section: String?,
    val isPro: Boolean,
    val isNew: Boolean
) : BaseAdapterData, Parcelable {

    /**
     * Takes its arguments in a different order from the primary constructor and always passes null
     * as type.
     */
    constructor(
        id: String?,
        url: String?,
        text: String?,
        isPro: Boolean,
        deeplink: Deeplink?,
        isUserPro: Boolean?,
        section: String?,
        isNew: Boolean
    ) : this(deeplink, isUserPro, id, url, text, null, section, isPro, isNew)

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // The two non-null Booleans take part directly, while the nullable fields add 0 when null.
        result = 31 * result + isPro.hashCode()
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (isUserPro?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeHorizontalItemData(id=$id, url=$url, text=$text, type=$type, isPro=$isPro, deeplink=$deeplink, isUserPro=$isUserPro, section=$section, isNew=$isNew)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeHorizontalItemData) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (isPro != other.isPro) return false
        if (deeplink != other.deeplink) return false
        if (isUserPro != other.isUserPro) return false
        if (section != other.section) return false
        if (isNew != other.isNew) return false
        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.url)
        out.writeString(this.text)
        out.writeString(this.type)
        // Booleans are written as ints, 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (this.isPro) 1 else 0)
        // writeParcelable records a null marker for a missing deeplink, so readParcelable returns
        // null for it.
        out.writeParcelable(this.deeplink, flags)
        // Nullable Boolean: a presence flag, followed by the value when present
        val isUserPro = this.isUserPro
        // The argument is evaluated before the outer writeInt runs, so a non-null value writes 1
        // first and then its own int: true gives 1,1, false gives 1,0, and null gives only 0.
        out.writeInt(
            if (isUserPro == null) {
                0
            } else {
                out.writeInt(1)
                if (isUserPro) 1 else 0
            }
        )
        out.writeString(this.section)
        out.writeInt(if (this.isNew) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeHorizontalItemData> = object :
            Parcelable.Creator<HomeHorizontalItemData> {
            override fun createFromParcel(parcel: Parcel): HomeHorizontalItemData {
                // Named arguments pick the primary constructor, but each readString or readInt
                // still consumes values in write order, so the order of these lines matters.
                return HomeHorizontalItemData(
                    id = parcel.readString(),
                    url = parcel.readString(),
                    text = parcel.readString(),
                    type = parcel.readString(),
                    isPro = parcel.readInt() != 0,
                    deeplink = parcel.readParcelable(HomeHorizontalItemData::class.java.classLoader),
                    isUserPro = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    section = parcel.readString(),
                    isNew = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<HomeHorizontalItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
