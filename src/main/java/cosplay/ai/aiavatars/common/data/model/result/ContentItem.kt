/*
 * Holds one content entry and makes it Parcelable by hand: its ids, dimensions, image URLs, image
 * items and weights. writeToParcel writes the three strings, then the string list, then the images
 * and the weights. Each of the last two is written as a presence flag (0 for null, 1 otherwise),
 * followed by a size and the elements. The Parcel constructor, reached through CREATOR, must read
 * these in exactly the same order. If it does not, every later field reads misaligned data. When
 * an image item is present, its body is written and read by ContentImageItem itself.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

data class ContentItem(
    val prompt_id: String?,
    val collection_id: String?,
    val dimensions: String?,

    val image_urls: List<String>?,
    val images: List<ContentImageItem?>?,
    val weights:List<Double>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if(parcel.readInt() == 0) null
        else
        {
            // Reached only when the leading flag was nonzero, so the next int is the count that
            // writeToParcel wrote.
            val size = parcel.readInt()
            // each element is preceded by a presence flag
            val list = MutableList(size) {
                // A 0 flag means a null slot with no body; any other value hands the following
                // bytes to ContentImageItem's reader.
                if (parcel.readInt() == 0) null else ContentImageItem.CREATOR.createFromParcel(parcel)
            }
            list
        },
        if(parcel.readInt()==0) null
        else
        {
            // Weights have no per-element flag because the list holds non-null Doubles; for
            // example, [0.5, 1.0] arrives as 1, 2, 0.5, 1.0.
            val size = parcel.readInt()
            val list = MutableList(size) {
                parcel.readDouble()
            }
            list
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt_id)
        parcel.writeString(collection_id)
        parcel.writeString(dimensions)
        // Pairs with createStringArrayList in the constructor, which also restores a null list.
        parcel.writeStringList(image_urls)
        val images = this.images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, images = [a, null] is written as 1, 2, 1, then a's two strings, then 0.
            parcel.writeInt(images.size)
            for (item in images) {
                // A null item writes only its 0 flag and no body, which matches the constructor's
                // null branch.
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        val weights = this.weights
        if (weights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weights.size)
            for (weight in weights) {
                parcel.writeDouble(weight)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            return ContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }

}
