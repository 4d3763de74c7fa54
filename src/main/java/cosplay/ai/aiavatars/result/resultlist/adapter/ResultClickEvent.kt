/*
 * Click events that a result row sends to its listener, each wrapping the tapped ItemData. Both
 * variants hand parceling to ItemData's own writer and reader. The parcel therefore carries no
 * marker for which variant it holds, so the reader must already know which CREATOR to call.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable

sealed class ResultClickEvent : Parcelable {
    data class OpenDetail(val itemData: ItemData) : ResultClickEvent() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The event adds no fields of its own, so its parcel layout is exactly ItemData's six
            // values.
            itemData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenDetail> {
            override fun createFromParcel(parcel: Parcel): OpenDetail {
                return OpenDetail(ItemData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OpenDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Share(val itemData: ItemData) : ResultClickEvent() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itemData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                // Reads through ItemData's creator, which consumes the same six values in the same
                // order that Share's writer produced them.
                return Share(ItemData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }
}
