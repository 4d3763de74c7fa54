/*
 * Parcelable response carrying a correlation id, completed URL, model id, a list of upload URLs
 * and optional content. The constructor must mirror writeToParcel field for field: three strings,
 * the flagged list, then the flagged content; changing one side without the other misaligns every
 * later read.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.response

import android.os.Parcel
import android.os.Parcelable

data class UploadUrlResponse(
    val correlation_id: String?,
    val completed_url: String?,
    val model_id: String?,
    val upload_urls: List<UploadUrl?>?,
    val content: UploadUrlResponseContent?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element reads its own flag, so null entries survive: [url, null] is read back
            // as 1, size 2, then 1 with an UploadUrl, then 0.
            if (parcel.readInt() == 0) null else UploadUrl.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) UploadUrlResponseContent.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correlation_id)
        parcel.writeString(completed_url)
        parcel.writeString(model_id)
        // Presence flag, then size, then each element with its own presence flag
        if (upload_urls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upload_urls.size)
            for (url in upload_urls) {
                if (url == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                url.writeToParcel(parcel, flags)
            }
        }
        // Content uses the same 0/1 presence flag before its inline fields.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadUrlResponse> {
        override fun createFromParcel(parcel: Parcel): UploadUrlResponse {
            return UploadUrlResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadUrlResponse?> {
            return arrayOfNulls(size)
        }
    }
}
