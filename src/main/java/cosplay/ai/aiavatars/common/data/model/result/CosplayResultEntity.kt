/*
 * Holds one cosplay result (purchase, invoice, correlation, timing, upload and UI data) and
 * carries it through an Android Parcel. The fields go out in writeToParcel and come back in
 * createFromParcel in the same fixed order, so the two must be changed together. Nullable Int,
 * Long and nested objects are each preceded by an int flag, 0 for null and 1 for present. Strings
 * are written directly, and the Boolean travels as an int.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse

data class CosplayResultEntity(
        var purchaseId: Int? = null,
        val invoiceToken : String?,
        var correlation_id: String?,
        var startTime: Long?,
        var isUploaded:Boolean,
        var productType:String?,
        var uploadArgument: UploadArgument,
        var resultUiData: ResultData?,
        var uploadUrlResponse: UploadUrlResponse?
)  : Parcelable {
        /**
         * Naming the companion CREATOR puts it in a static field named CREATOR, where Parcelable
         * lookups expect to find it.
         */
        companion object CREATOR : Parcelable.Creator<CosplayResultEntity> {
                override fun createFromParcel(parcel: Parcel): CosplayResultEntity {
                        // The arguments consume the parcel in writeToParcel's order, and each flag
                        // is read before its value. For example, a null purchaseId is the single
                        // int 0, while purchaseId 5 is the ints 1 then 5.
                        return CosplayResultEntity(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                parcel.readInt() != 0,
                                parcel.readString(),
                                UploadArgument.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else UploadUrlResponse.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<CosplayResultEntity?> {
                        return arrayOfNulls(size)
                }
        }
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Any field added, removed or reordered here must be matched in createFromParcel, or every
         * later read is shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (purchaseId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(purchaseId!!)
                }
                parcel.writeString(invoiceToken)
                parcel.writeString(correlation_id)
                if (startTime == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeLong(startTime!!)
                }
                // On reading, any nonzero int counts as true.
                parcel.writeInt(if (isUploaded) 1 else 0)
                parcel.writeString(productType)
                // Nested objects are written inline, so their own read and write code must consume
                // exactly the same data.
                uploadArgument.writeToParcel(parcel, flags)
                if (resultUiData == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        resultUiData!!.writeToParcel(parcel, flags)
                }
                if (uploadUrlResponse == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        uploadUrlResponse!!.writeToParcel(parcel, flags)
                }
        }
}
