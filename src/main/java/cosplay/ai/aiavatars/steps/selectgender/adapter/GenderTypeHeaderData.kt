/*
 * Represents a section header as list data that can be written to a Parcel and rebuilt from it,
 * compared by id and header text.
 */
package cosplay.ai.aiavatars.steps.selectgender.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

class GenderTypeHeaderData(
    override val id: String?,
    val header: String
) : BaseAdapterData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GenderTypeHeaderData(id=$id, header=$header)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderTypeHeaderData) return false

        if (id != other.id) return false
        if (header != other.header) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id adds 0 to the hash through Kotlin's nullable hashCode extension.
        var result = id.hashCode()
        result = 31 * result + header.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The header is never null, so the creator can assert non-null when it reads the header
        // back.
        dest.writeString(header)
    }

    class GenderTypeHeaderDataCreator : Parcelable.Creator<GenderTypeHeaderData> {
        override fun createFromParcel(`in`: Parcel): GenderTypeHeaderData {
            return GenderTypeHeaderData(`in`.readString(), `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<GenderTypeHeaderData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks up the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenderTypeHeaderData> = GenderTypeHeaderDataCreator()
    }
}
