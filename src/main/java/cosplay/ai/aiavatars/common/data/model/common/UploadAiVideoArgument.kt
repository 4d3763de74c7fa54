/*
 * Carries the choices and payment details for an AI video upload between Android components by
 * flattening them into a Parcel and rebuilding them from it. writeToParcel and
 * Creator.createFromParcel are mirror images: every string, presence flag, size and nested object
 * must be read back in exactly the order it was written, or every later field is misread. Nested
 * GalbeRio and people objects delegate to their own writeToParcel and CREATOR, while pictures go
 * through writeParcelable. CREATOR in the companion object is the entry point Android uses to
 * rebuild the class.
 */
package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.common.data.SelectedPicture

/**
 * All twelve fields are mutable and default to null, so an instance can be built empty and filled
 * in later; their order here is the positional order the Creator relies on when it calls the
 * constructor.
 */
data class UploadAiVideoArgument(
    var productType: String? = null,
    var invoiceToken: String? = null,
    var route: String? = null,
    var collection_id: String? = null,
    var genderType: String? = null,
    var skinType: String? = null,
    var galbeRioSelections: List<GalbeRioSelectionLocal?>? = null,
    var galbeRioCollection: GalbeRioCollection? = null,
    var modelId: String? = null,
    var version: String? = null,
    var imageListMulti: List<List<SelectedPicture>>? = null,
    var peopleList: List<PeopleData>? = null
):Parcelable {

    // Nullable values are preceded by a 0/1 presence flag; lists follow the flag with their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productType)
        parcel.writeString(invoiceToken)
        parcel.writeString(route)
        parcel.writeString(collection_id)
        parcel.writeString(genderType)
        parcel.writeString(skinType)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val selections = galbeRioSelections
        if (selections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selections.size)
            // Each entry gets its own flag, so a list [a, null] is written as 1, 2, 1, a's data,
            // 0.
            selections.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        val collection = galbeRioCollection
        if (collection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collection.writeToParcel(parcel, flags)
        }
        parcel.writeString(modelId)
        parcel.writeString(version)
        val imageLists = imageListMulti
        if (imageLists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageLists.size)
            imageLists.forEach {
                // Inner lists have no presence flag, only their size; an empty inner list is just
                // a 0.
                parcel.writeInt(it.size)
                it.forEach { picture ->
                    parcel.writeParcelable(picture, flags)
                }
            }
        }
        val people = peopleList
        if (people == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(people.size)
            // People entries carry no per-entry flag, matching the non-null element type.
            people.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads follow writeToParcel step for step: six strings, then selections, collection, modelId,
     * version, image lists, people.
     */
    class Creator : Parcelable.Creator<UploadAiVideoArgument> {
        override fun createFromParcel(parcel: Parcel): UploadAiVideoArgument {
            val productType = parcel.readString()
            val invoiceToken = parcel.readString()
            val route = parcel.readString()
            val collectionId = parcel.readString()
            val genderType = parcel.readString()
            val skinType = parcel.readString()
            val galbeRioSelections: ArrayList<GalbeRioSelectionLocal?>?
            if (parcel.readInt() == 0) {
                galbeRioSelections = null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel is used as initial capacity, and the loop then
                // reads exactly that many entries.
                galbeRioSelections = ArrayList(size)
                for (i in 0 until size) {
                    galbeRioSelections.add(
                        if (parcel.readInt() == 0) null else GalbeRioSelectionLocal.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val galbeRioCollection =
                if (parcel.readInt() == 0) null else GalbeRioCollection.CREATOR.createFromParcel(parcel)
            val modelId = parcel.readString()
            val version = parcel.readString()
            val imageListMulti: ArrayList<List<SelectedPicture>>?
            if (parcel.readInt() == 0) {
                imageListMulti = null
            } else {
                val size = parcel.readInt()
                imageListMulti = ArrayList(size)
                for (i in 0 until size) {
                    val innerSize = parcel.readInt()
                    val pictures = ArrayList<SelectedPicture>(innerSize)
                    for (j in 0 until innerSize) {
                        pictures.add(
                            parcel.readParcelable<SelectedPicture>(UploadAiVideoArgument::class.java.classLoader) as SelectedPicture
                        )
                    }
                    imageListMulti.add(pictures)
                }
            }
            val peopleList: ArrayList<PeopleData>?
            if (parcel.readInt() == 0) {
                peopleList = null
            } else {
                val size = parcel.readInt()
                peopleList = ArrayList(size)
                for (i in 0 until size) {
                    peopleList.add(PeopleData.CREATOR.createFromParcel(parcel))
                }
            }
            // collectionId fills the collection_id slot by position, so the argument order must
            // track the constructor's.
            return UploadAiVideoArgument(productType, invoiceToken, route, collectionId, genderType, skinType, galbeRioSelections, galbeRioCollection, modelId, version, imageListMulti, peopleList)
        }

        override fun newArray(size: Int): Array<UploadAiVideoArgument?> {
           // Returns an array of the requested size with every slot null, for the framework to
           // fill.
           return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadAiVideoArgument> = Creator()
    }
}
