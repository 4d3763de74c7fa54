/*
 * Carries a path, a collection, a usage state and a result entity through a Parcel. The three
 * strings are written first and the entity then appends its own fields right after them, so
 * createFromParcel must read the strings before handing the parcel to the entity's CREATOR.
 */
package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity

data class OpenModelIdData(
    val path: String?,
    val collection: String?,
    val usage_state: String?,
    val entity: CosplayResultEntity
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(collection)
        out.writeString(usage_state)
        // The entity is non-null, so it is written inline with no presence flag.
        entity.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<OpenModelIdData> {
        override fun createFromParcel(parcel: Parcel): OpenModelIdData {
            return OpenModelIdData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                CosplayResultEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OpenModelIdData?> {
            return arrayOfNulls(size)
        }
    }
}
