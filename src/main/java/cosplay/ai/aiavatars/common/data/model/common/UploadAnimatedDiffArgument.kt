/*
 * Holds the arguments for an upload request and lets them be passed between Android components as
 * a Parcelable. They can also be turned into an UploadBaseArg. writeToParcel and
 * Creator.createFromParcel must read and write the same fields in the same order, because a Parcel
 * carries no field names.
 */
package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.SelectedPicture

data class UploadAnimatedDiffArgument(
    var productType: String? = null,
    var invoiceToken: String? = null,
    var imageList: MutableList<SelectedPicture>? = null,
    var genderType: String? = null,
    var route: String? = null,
    var animateDiffProducts: MutableList<String>? = null,
    var skinType: String? = null,

    ) : Parcelable {

    fun toUploadArgAnimated() = UploadBaseArg(
        productType = this.productType,
        invoiceToken = this.invoiceToken,
        imageList = this.imageList,
        genderType = this.genderType,
        route = this.route,
        animateDiffProducts = this.animateDiffProducts,
        skinType = this.skinType,
    )

    /**
     * Each write here is matched by a read in createFromParcel in the same position, so reordering
     * or adding a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productType)
        parcel.writeString(invoiceToken)
        // Presence flag, then size and items
        val imageList = imageList
        // A null list writes only the flag 0, while an empty list writes 1 then size 0, so the
        // reader can tell null from empty.
        if (imageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageList.size)
            for (picture in imageList) {
                parcel.writeParcelable(picture, flags)
            }
        }
        parcel.writeString(genderType)
        parcel.writeString(route)
        // writeStringList also encodes null, and createStringArrayList turns that back into null.
        parcel.writeStringList(animateDiffProducts)
        parcel.writeString(skinType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadAnimatedDiffArgument> {
        override fun createFromParcel(parcel: Parcel): UploadAnimatedDiffArgument {
            val productType = parcel.readString()
            val invoiceToken = parcel.readString()
            val imageList: ArrayList<SelectedPicture?>?
            if (parcel.readInt() == 0) {
                imageList = null
            } else {
                // For example, the stream flag 1, size 2 makes the loop read two parcelables with
                // this class's class loader before reading genderType.
                val size = parcel.readInt()
                imageList = ArrayList(size)
                var index = 0
                while (index != size) {
                    imageList.add(parcel.readParcelable(UploadAnimatedDiffArgument::class.java.classLoader))
                    index++
                }
            }
            val genderType = parcel.readString()
            val route = parcel.readString()
            val animateDiffProducts = parcel.createStringArrayList()
            val skinType = parcel.readString()
            // readParcelable returns nullable items, so the list is built as
            // ArrayList<SelectedPicture?> and cast to the field's element type.
            @Suppress("UNCHECKED_CAST")
            return UploadAnimatedDiffArgument(
                productType,
                invoiceToken,
                imageList as MutableList<SelectedPicture>?,
                genderType,
                route,
                animateDiffProducts,
                skinType,
            )
        }

        override fun newArray(size: Int): Array<UploadAnimatedDiffArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadAnimatedDiffArgument> = Creator()
    }
}
