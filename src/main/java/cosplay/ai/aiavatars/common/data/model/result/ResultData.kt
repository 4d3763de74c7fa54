/*
 * Carries a result's optional content list and optional process record through a Parcel. The list
 * is written as a presence flag, then its size, then a flag per element followed by that element's
 * own fields when present. For example, a list [A, null] is written as 1, 2, 1, A's fields, 0. The
 * process record follows under its own 1/0 flag.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

class ResultData(
    val content: List<ContentItem?>?,
    val process: ResultProcess?=null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResultData> {
        override fun createFromParcel(parcel: Parcel): ResultData {
            return ResultData(
                content = parcel.run {
                    if (readInt() == 0) null else {
                        // The size was written just before the elements, so it tells how many
                        // element flags to consume.
                        val size = readInt()
                        val list = ArrayList<ContentItem?>(size)
                        repeat(size) {
                            // A 0 flag restores a null element, so null entries keep their
                            // positions in the list.
                            list.add(if (readInt() == 0) null else ContentItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                process = parcel.run {
                    if (readInt() == 0) null else ResultProcess.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ResultData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order of content then process must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        content?.let {
            dest.writeInt(1)
            dest.writeInt(content.size)
            for (item in content) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
        process?.let {
            dest.writeInt(1)
            process.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
