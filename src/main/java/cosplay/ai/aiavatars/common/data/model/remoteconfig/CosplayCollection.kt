/*
 * Holds one remote-config collection entry and moves it into and out of an Android Parcel. Parcel
 * values carry no names, so createFromParcel must read the fields in exactly the order
 * writeToParcel writes them. Nullable numbers and nested objects get an int presence marker.
 * Strings and the string list rely on Parcel's own null handling. Nested InputImage,
 * SampleProperties and CosplayPerson values are read inline from the same parcel through their
 * creators.
 */
package cosplay.ai.aiavatars.common.data.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class CosplayCollection(
    val id: String?,
    val title: String?,
    val tag_text: String?,
    var paywall_asset: String?,
    val result_group: String?,
    val output_image_count: Int?,
    val output_video_count: Int?,
    val process_time: Int?,
    val share_type: String?,
    val input_image_counts: InputImage?,
    var sample_prop: SampleProperties?,
    val people_prop: List<CosplayPerson>? = null,
    val people: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CosplayCollection> {
        override fun createFromParcel(parcel: Parcel): CosplayCollection {
            // Each argument reads the parcel in constructor order. For a nullable Int, the first
            // readInt is the presence marker: a written pair 1, 4 yields 4, while a lone 0 yields
            // null and no value is read.
            return CosplayCollection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else InputImage.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SampleProperties.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // Size-prefixed list, elements without per-item null markers
                    val size = parcel.readInt()
                    val list = ArrayList<CosplayPerson>(size)
                    repeat(size) { list.add(CosplayPerson.createFromParcel(parcel)) }
                    list
                },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CosplayCollection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(tag_text)
        dest.writeString(paywall_asset)
        dest.writeString(result_group)
        // A present count writes marker 1 and then the value, and null writes only 0. This matches
        // the two-readInt check in createFromParcel.
        output_image_count?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        output_video_count?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        process_time?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(share_type)
        input_image_counts?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        sample_prop?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Written as marker, size, then each person back to back. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        people_prop?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (person in it) {
                person.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // A null people list reads back as null through createStringArrayList.
        dest.writeStringList(people)
    }
}
