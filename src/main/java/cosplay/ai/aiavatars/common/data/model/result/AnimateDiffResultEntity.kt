/*
 * Serializes an AnimateDiff job's purchase id, tokens, start time, upload state, upload argument,
 * result data and upload URL response to and from an Android Parcel. Both directions follow one
 * fixed field order. Nullable numbers and nested objects each get a 1/0 marker, while strings rely
 * on writeString's own null handling. A reader and writer that disagree on order will shift every
 * later field.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse

data class AnimateDiffResultEntity(
    var purchaseId: Int? = null,
    val invoiceToken: String?,
    var correlation_id: String?,
    var startTime: Long?,
    var isUploaded: Boolean,
    var productType: String?,
    var uploadArgument: UploadAnimatedDiffArgument,
    var resultUiData: ResultData?,
    var uploadUrlResponse: UploadUrlResponse?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<AnimateDiffResultEntity> {
        override fun createFromParcel(parcel: Parcel): AnimateDiffResultEntity {

            // Each argument consumes exactly what writeToParcel produced for it. A marker of 1
            // followed by a Long gives startTime, and a 0 marker alone gives null.
            return AnimateDiffResultEntity(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                UploadAnimatedDiffArgument.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else UploadUrlResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AnimateDiffResultEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The 0/1 marker lets the reader tell an absent purchaseId from a stored value of 0.
        if(purchaseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseId!!)
        }

        parcel.writeString(invoiceToken)
        parcel.writeString(correlation_id)

        if(startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }
        // isUploaded has no null case, so it takes a single Int with no marker.
        parcel.writeInt(if(isUploaded) 1 else 0)

        parcel.writeString(productType)
        // The required upload argument goes in unflagged, between productType and the result
        // marker.
        uploadArgument.writeToParcel(parcel, flags)

        // resultUiData is written after its marker by its own writeToParcel. ResultData.CREATOR
        // must read back exactly those bytes.
        if(resultUiData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultUiData!!.writeToParcel(parcel, flags)
        }

        if(uploadUrlResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uploadUrlResponse!!.writeToParcel(parcel, flags)
        }
    }
}
