/*
 * Carries the step-two state of picked images, selections, collection, route and consumable flag
 * through a Parcel so it can be restored. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep: each value is written and read in the same order, and changing one side alone misreads
 * every later field.
 */
package cosplay.ai.aiavatars.steps.steptwo.model

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.common.data.SelectedPicture

data class StepTwoPaywallKeepStateData(
    val images: ArrayList<SelectedPicture>?,
    val retMap: ArrayList<GalbeRioSelectionLocal>?,
    val collection: GalbeRioCollection?,
    val route: String?,
    val consumable: Boolean = false
) :  Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents() = 0

    // Each list is written as a presence flag, its size and then every element.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        val images = images
        // A null list writes only 0, while two pictures write 1, 2 and then both pictures, which
        // lets the reader tell null from empty.
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(images.size)
            for (picture in images) {
                writeParcelable(picture, flags)
            }
        }
        val retMap = retMap
        if (retMap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(retMap.size)
            for (selection in retMap) {
                writeParcelable(selection, flags)
            }
        }
        // writeParcelable records a null collection itself, so no separate flag is needed;
        // writeString likewise accepts a null route.
        writeParcelable(collection, flags)
        writeString(route)
        // Written as 1 or 0 and read back with any non-zero value meaning true.
        writeInt(if (consumable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepTwoPaywallKeepStateData> =
            object : Parcelable.Creator<StepTwoPaywallKeepStateData> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): StepTwoPaywallKeepStateData {
                    // The class's own loader is passed so readParcelable can find the elements'
                    // creators.
                    val classLoader = StepTwoPaywallKeepStateData::class.java.classLoader
                    val images: ArrayList<SelectedPicture?>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Exactly the written size is read, so the parcel position lands on the
                        // next flag.
                        ArrayList<SelectedPicture?>(size).also { list ->
                            repeat(size) { list.add(parcel.readParcelable(classLoader)) }
                        }
                    }
                    val retMap: ArrayList<GalbeRioSelectionLocal?>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<GalbeRioSelectionLocal?>(size).also { list ->
                            repeat(size) { list.add(parcel.readParcelable(classLoader)) }
                        }
                    }
                    val collection = parcel.readParcelable<GalbeRioCollection>(classLoader)
                    val route = parcel.readString()
                    val consumable = parcel.readInt() != 0
                    // The lists are read with nullable elements and cast to the declared types;
                    // the unchecked cast neither checks nor removes entries.
                    return StepTwoPaywallKeepStateData(
                        images as ArrayList<SelectedPicture>?,
                        retMap as ArrayList<GalbeRioSelectionLocal>?,
                        collection,
                        route,
                        consumable
                    )
                }

                // Required by the Parcelable contract to build typed arrays, here filled with
                // nulls.
                override fun newArray(size: Int): Array<StepTwoPaywallKeepStateData?> =
                    arrayOfNulls(size)
            }
    }
}
