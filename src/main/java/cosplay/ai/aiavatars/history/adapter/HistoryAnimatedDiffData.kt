/*
 * Holds one animated history entry with its generation result, media url and list position,
 * parcels it field by field, and orders entries by start time. The player sits outside the
 * constructor, so parcelling, equals, hashCode, toString and copy all leave it out, and
 * HistoryAdapter releases it.
 */
package cosplay.ai.aiavatars.history.adapter

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.media3.exoplayer.ExoPlayer

import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HistoryAnimatedDiffData(
    override val id: String? = null,
    val invoiceToken: String?,
    val correlation_id: String?,
    val startTime: Long?,
    val isUploaded: Boolean,
    val productType: String?,
    val uploadArgument: UploadBaseArg?,
    val resultUiData: ResultData?,
    val zalreRioGenerationResultData: ZalreRioGenerationResultData?,
    val url: String?,
    val exceptionType: String? = null,
    var pos: Int = 0,
) : BaseAdapterData, Parcelable, Comparable<HistoryAnimatedDiffData> {

    /**
     * HistoryAdapter.releasePlayers stops, releases and nulls this; an instance rebuilt from a
     * parcel or made by copy starts with null.
     */
    var player: ExoPlayer? = null

    /**
     * Mirrors writeToParcel's order exactly; unlike HistoryAdapterData, every parcelable read here
     * may come back null.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable(HistoryAnimatedDiffData::class.java.classLoader),
        parcel.readParcelable(HistoryAnimatedDiffData::class.java.classLoader),
        parcel.readParcelable(HistoryAnimatedDiffData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(invoiceToken)
        parcel.writeString(correlation_id)
        // Same flag-then-value scheme as HistoryAdapterData: null writes 0, a time writes 1 then
        // the long.
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeString(productType)
        parcel.writeParcelable(uploadArgument, flags)
        parcel.writeParcelable(resultUiData,flags)
        parcel.writeParcelable(zalreRioGenerationResultData,flags)
        parcel.writeString(url)
        parcel.writeString(exceptionType)
        parcel.writeInt(pos)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes it the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<HistoryAnimatedDiffData> {
        override fun createFromParcel(parcel: Parcel): HistoryAnimatedDiffData {
            return HistoryAnimatedDiffData(parcel)
        }

        override fun newArray(size: Int): Array<HistoryAnimatedDiffData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sorts by startTime ascending with nulls first: null against null gives 0, null against 5
     * gives -1, and 3 against 5 is negative, so sorting yields null, 3, 5. Other fields are
     * ignored, so unequal entries can compare as 0.
     */
    override fun compareTo(other: HistoryAnimatedDiffData): Int {
        return when {
            startTime == null && other.startTime == null -> 0
            startTime == null -> -1
            other.startTime == null -> 1
            else -> startTime.compareTo(other.startTime)
        }
    }

}
