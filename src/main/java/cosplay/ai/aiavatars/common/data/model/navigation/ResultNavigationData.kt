/*
 * Bundles result data, pack and selection details, several optional strings, an optional
 * generation result and a grid of selected pictures into one Parcelable. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel reads them back by position in that
 * same order, so any added or moved field must be changed at the same position on both sides.
 * Nullable nested objects get a 0/1 presence flag before their content, while the plain strings
 * rely on writeString's own null handling.
 */
package cosplay.ai.aiavatars.common.data.model.navigation

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData
import cosplay.ai.aiavatars.common.data.model.result.GalbeRioSelectionList
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.common.data.SelectedPicture

class ResultNavigationData (val resultArg: ResultData?,
                            val packNum: String,
                            val packType: String?,
                            val photoCnt:String?,
                            val selections:GalbeRioSelectionList,
                            val genderType:String,
                            val tagText:String?,
                            val customPaywallImage:String?,
                            val pathType:String?,
                            val title:String?,
                            val collection_id:String?,
                            val result_group:String?,
                            val zalreRioGenerationResultData: ZalreRioGenerationResultData?,
                            var imageListMulti:List<List<SelectedPicture>>?,
                            val shareType: String?): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (resultArg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // resultArg is written inline after its flag, so the reader must call
            // ResultData.CREATOR directly instead of readParcelable.
            resultArg.writeToParcel(out, flags)
        }
        out.writeString(packNum)
        out.writeString(packType)
        out.writeString(photoCnt)
        // selections is non-nullable and has no presence flag, so the reader always calls
        // GalbeRioSelectionList.CREATOR at this position.
        selections.writeToParcel(out, flags)
        out.writeString(genderType)
        out.writeString(tagText)
        out.writeString(customPaywallImage)
        out.writeString(pathType)
        out.writeString(title)
        out.writeString(collection_id)
        out.writeString(result_group)
        if (zalreRioGenerationResultData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            zalreRioGenerationResultData.writeToParcel(out, flags)
        }
        // 0 for null, else 1, the outer size, then each inner list's size and items
        val imageListMulti = imageListMulti
        if (imageListMulti == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageListMulti.size)
            for (list in imageListMulti) {
                out.writeInt(list.size)
                for (picture in list) {
                    // Unlike the other nested objects, each picture goes through writeParcelable,
                    // which also records its class, so the reader uses readParcelable with a class
                    // loader. Example: [[p1, p2]] writes 1, 1, 2, p1, p2.
                    out.writeParcelable(picture, flags)
                }
            }
        }
        out.writeString(shareType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResultNavigationData> {
        /**
         * The suppression covers the cast of each row from a list of nullable pictures to
         * List<SelectedPicture>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResultNavigationData {
            return ResultNavigationData(
                parcel.readInt().let { if (it == 0) null else ResultData.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                GalbeRioSelectionList.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readInt().let { if (it == 0) null else ZalreRioGenerationResultData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<List<SelectedPicture>>(size).also { anotherList ->
                        for (i in 0 until size) {
                            val innerSize = parcel.readInt()
                            val list = ArrayList<SelectedPicture?>(innerSize)
                            for (j in 0 until innerSize) {
                                // The class loader of this class lets the Parcel resolve each
                                // picture's class from the name writeParcelable stored.
                                list.add(parcel.readParcelable<SelectedPicture>(ResultNavigationData::class.java.classLoader))
                            }
                            anotherList.add(list as List<SelectedPicture>)
                        }
                    }
                } },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ResultNavigationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultNavigationData> = Creator()
    }
}
