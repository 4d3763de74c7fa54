/*
 * Turns a feedback card's text, button label and url into an adapter item that can pass through a
 * Parcel. writeToParcel writes the five nullable strings in a fixed order, and CREATOR reads them
 * back in that same order, so the two must be changed together. equals and hashCode both cover all
 * five fields, so two instances built from the same values are equal and hash alike.
 */
package cosplay.ai.home.adapter.feedback

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

class HomeFeedBackData(
    override val id: String?,
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val url: String?,
) : BaseAdapterData, Parcelable {

    override fun toString(): String {
        return "HomeFeedBackData(id=$id, title=$title, subtitle=$subtitle, button=$buttonText, url=$url)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeFeedBackData) return false
        // Kotlin's != on nullable strings treats two nulls as equal, so missing fields on both
        // sides do not break equality.
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (buttonText != other.buttonText) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, so an instance whose fields are all null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so absent fields come back as
     * null rather than empty strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.title)
        out.writeString(this.subtitle)
        out.writeString(this.buttonText)
        out.writeString(this.url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeFeedBackData> =
            object : Parcelable.Creator<HomeFeedBackData> {
                override fun createFromParcel(parcel: Parcel): HomeFeedBackData {
                    // Reads must follow the write order exactly, because the Parcel holds no field
                    // names.
                    val id = parcel.readString()
                    val title = parcel.readString()
                    val subtitle = parcel.readString()
                    val buttonText = parcel.readString()
                    val url = parcel.readString()
                    return HomeFeedBackData(id, title, subtitle, buttonText, url)
                }

                override fun newArray(size: Int): Array<HomeFeedBackData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
