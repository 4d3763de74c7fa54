/*
 * Represents one gender option as list data that can be written to a Parcel and rebuilt from it,
 * with equality over id, text and selection.
 */
package cosplay.ai.aiavatars.steps.selectgender.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

class GenderTypeData(
    override val id: String?,
    val text: String?,
    var isSelected: Boolean
) : BaseAdapterData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Selection counts toward equality, so toggling isSelected makes an item unequal to its
     * earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderTypeData) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or text hashes to 0 through Kotlin's nullable hashCode extension.
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenderTypeData(id=$id, text=$text, isSelected=$isSelected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The flag is written as an int, 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class GenderTypeDataCreator : Parcelable.Creator<GenderTypeData> {
        override fun createFromParcel(`in`: Parcel): GenderTypeData {
            // The reads must follow the write order: id, then text, then the flag.
            return GenderTypeData(`in`.readString(), `in`.readString(), `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GenderTypeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenderTypeData> = GenderTypeDataCreator()
    }
}
