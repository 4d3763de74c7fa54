/*
 * Defines a parcelable model for a collection entry, with nested types for people, sample details
 * and an input image count range. Each type's writeToParcel writes its fields in a fixed order,
 * and its Parcel constructor reads them back in that same order, so the two must always change
 * together. Nullable Ints and nested objects are preceded by a 0/1 presence flag. Strings and the
 * string list rely on Parcel's own null handling. Each CREATOR companion rebuilds an instance by
 * calling the matching Parcel constructor.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.collection

import android.os.Parcel
import android.os.Parcelable

data class GalbeRioCollection(
    val id: String?,
    val title: String?,
    var paywall_asset: String?,
    var tag_text: String?,
    val output_image_count: Int?,
    val process_time: Int?,
    val result_group: String?,
    val share_type: String?,
    val input_image_counts: InputImage?,
    var sample_prop: SampleProperties?,
    val people_prop: List<CosplayPerson>? = null,
    val people: ArrayList<String>?
) : Parcelable {

    /**
     * Serialized as three strings in declaration order, which the Parcel constructor below reads
     * back positionally.
     */
    data class CosplayPerson(
        val type: String?,
        val title: String?,
        val localization_id: String?,
    ) : Parcelable {
        /**
         * Read order must match writeToParcel exactly, because Parcel fields carry no names.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(title)
            parcel.writeString(localization_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android locates a Parcelable's creator through the name CREATOR, so this companion's
         * name must stay as it is.
         */
        companion object CREATOR : Parcelable.Creator<CosplayPerson> {
            override fun createFromParcel(parcel: Parcel): CosplayPerson {
                return CosplayPerson(parcel)
            }

            override fun newArray(size: Int): Array<CosplayPerson?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Serialized as five strings in declaration order, with no presence flags because writeString
     * already handles null.
     */
    data class SampleProperties(
        val sample_asset: String?,
        val title: String?,
        val title_localization_id: String?,
        val subtitle: String?,
        val subtitle_localization_id: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sample_asset)
            parcel.writeString(title)
            parcel.writeString(title_localization_id)
            parcel.writeString(subtitle)
            parcel.writeString(subtitle_localization_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SampleProperties> {
            override fun createFromParcel(parcel: Parcel): SampleProperties {
                return SampleProperties(parcel)
            }

            override fun newArray(size: Int): Array<SampleProperties?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each bound costs one Int when null and two when set; for example, min=1 and max=null writes
     * 1, 1, 0.
     */
    data class InputImage(
        val min: Int?,
        val max: Int?
    ) : Parcelable {
        // Nullable values are written with a leading 0/1 presence flag
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (min == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(min)
            }
            if (max == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(max)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InputImage> {
            override fun createFromParcel(parcel: Parcel): InputImage {
                return InputImage(parcel)
            }

            override fun newArray(size: Int): Array<InputImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are written with a leading 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else InputImage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SampleProperties.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CosplayPerson>(size).apply {
                // Persons are read back to back with no per-element flag, so the count read just
                // before must equal the number that writeToParcel wrote.
                repeat(size) { add(CosplayPerson.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList()
    )

    /**
     * Order is four strings, two flagged Ints, two strings, flagged InputImage, flagged
     * SampleProperties, flagged people list, then the string list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(paywall_asset)
        parcel.writeString(tag_text)
        // For example, output_image_count=4 writes 1 then 4, while null writes only 0.
        if (output_image_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(output_image_count)
        }
        if (process_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(process_time)
        }
        parcel.writeString(result_group)
        parcel.writeString(share_type)
        if (input_image_counts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no type header, so the reader calls
            // InputImage.CREATOR directly after checking the flag.
            input_image_counts.writeToParcel(parcel, flags)
        }
        // sample_prop is a var, so Kotlin cannot smart-cast it; the local copy allows the null
        // check and also fixes the value that gets written.
        val sampleProp = sample_prop
        if (sampleProp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sampleProp.writeToParcel(parcel, flags)
        }
        // For example, two people write 1, then 2, then six strings, three per person.
        if (people_prop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(people_prop.size)
            for (person in people_prop) {
                person.writeToParcel(parcel, flags)
            }
        }
        // This pairs with createStringArrayList in the constructor, and a null list reads back as
        // null.
        parcel.writeStringList(people)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Each call builds a new instance from the parcel's current read position, so the caller must
     * position the parcel at this object's first field.
     */
    companion object CREATOR : Parcelable.Creator<GalbeRioCollection> {
        override fun createFromParcel(parcel: Parcel): GalbeRioCollection {
            return GalbeRioCollection(parcel)
        }

        override fun newArray(size: Int): Array<GalbeRioCollection?> {
            return arrayOfNulls(size)
        }

    }


}
