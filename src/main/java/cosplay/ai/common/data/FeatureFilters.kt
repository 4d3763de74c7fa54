/*
 * Wraps an optional list of disabled path strings so it can travel in a Parcel as a single string
 * list.
 */
package cosplay.ai.common.data

import android.os.Parcel
import android.os.Parcelable

data class FeatureFilters(
    val disabled_paths: List<String>?,
) : Parcelable {
        /**
         * A null list written by writeStringList comes back as null here, so the field keeps its
         * nullability across parceling.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(disabled_paths)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureFilters> {
        override fun createFromParcel(parcel: Parcel): FeatureFilters {
            return FeatureFilters(parcel)
        }

        override fun newArray(size: Int): Array<FeatureFilters?> {
            return arrayOfNulls(size)
        }
    }
}
