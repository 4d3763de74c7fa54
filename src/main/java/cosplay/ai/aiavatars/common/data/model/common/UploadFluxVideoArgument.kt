/*
 * Carries the inputs for a video upload between Android components by flattening them into a
 * Parcel and rebuilding them from it. writeToParcel emits the six strings, then the selections,
 * the collection, modelId and version, the nested picture lists and the people list.
 * Creator.createFromParcel reads the same values back in exactly that order, so adding, removing
 * or reordering a field means changing both methods together. Each nullable list or object is
 * preceded by an int flag, 0 for null and 1 for present, and a list's size comes before its items.
 */
package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.common.data.SelectedPicture

/**
 * Every field is mutable and defaults to null, so an instance built with no arguments parcels as
 * six null strings, two zero flags, two null strings, then two more zero flags.
 */
data class UploadFluxVideoArgument(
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
    ) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The flags value is passed unchanged to every nested writeToParcel and writeParcelable call.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productType)
        out.writeString(invoiceToken)
        out.writeString(route)
        out.writeString(collection_id)
        out.writeString(genderType)
        out.writeString(skinType)

        // galbeRioSelections: presence flag, size, then a presence flag per item
        val selections = galbeRioSelections
        // Example: listOf(a, null) writes 1, 2, 1, the fields of a, then 0; an empty list writes
        // 1, 0, so null and empty stay distinct after reading.
        if (selections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(selections.size)
            for (selection in selections) {
                if (selection == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    selection.writeToParcel(out, flags)
                }
            }
        }

        // galbeRioCollection: presence flag, then the collection itself
        val collection = galbeRioCollection
        if (collection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            collection.writeToParcel(out, flags)
        }

        // modelId / version strings
        out.writeString(modelId)
        out.writeString(version)

        // imageListMulti: nullable list of lists of SelectedPicture (Parcelable)
        out.writeInt(if (imageListMulti == null) 0 else 1)
        // Inner lists are non-null by type, so each gets only its size with no presence flag;
        // listOf(listOf(p)) writes 1, 1, 1 and then p.
        imageListMulti?.let { listOfLists ->
            out.writeInt(listOfLists.size)
            for (sublist in listOfLists) {
                out.writeInt(sublist.size)
                for (item in sublist) {
                    // writeParcelable stores the item's class name ahead of its contents, which is
                    // why the reader supplies a class loader.
                    out.writeParcelable(item, flags)
                }
            }
        }

        // peopleList: presence flag, size, then each PeopleData
        val people = peopleList
        if (people == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(people.size)
            // People items have no per-item flag because the element type is non-null.
            for (person in people) {
                person.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Reading one int too many or too few here shifts every later value, so each read mirrors a
     * write in writeToParcel.
     */
    class Creator : Parcelable.Creator<UploadFluxVideoArgument> {
        override fun createFromParcel(parcel: Parcel): UploadFluxVideoArgument {
            val productType = parcel.readString()
            val invoiceToken = parcel.readString()
            val route = parcel.readString()
            val collectionId = parcel.readString()
            val genderType = parcel.readString()
            val skinType = parcel.readString()

            // read nullable list of nullable GalbeRioSelectionLocal
            var galbeRioSelections: MutableList<GalbeRioSelectionLocal?>? = null
            // A nonzero flag means present; the size read next both presizes the ArrayList and
            // bounds the loop.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                galbeRioSelections = ArrayList(size)
                for (i in 0 until size) {
                    galbeRioSelections.add(
                        if (parcel.readInt() == 0) null else GalbeRioSelectionLocal.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            // read single nullable GalbeRioCollection
            val galbeRioCollection: GalbeRioCollection? =
                if (parcel.readInt() == 0) null else GalbeRioCollection.CREATOR.createFromParcel(parcel)

            // model/version
            val modelId = parcel.readString()
            val version = parcel.readString()

            // imageListMulti (read custom structure)
            var imageListMulti: MutableList<List<SelectedPicture>>? = null
            val hasImageListMulti = parcel.readInt() != 0
            if (hasImageListMulti) {
                val outerSize = parcel.readInt()
                imageListMulti = ArrayList(outerSize)
                for (i in 0 until outerSize) {
                    val innerSize = parcel.readInt()
                    val pictures = ArrayList<SelectedPicture?>(innerSize)
                    for (j in 0 until innerSize) {
                        // This class's loader is passed so the class name written by
                        // writeParcelable can be resolved.
                        val sp = parcel.readParcelable<SelectedPicture>(UploadFluxVideoArgument::class.java.classLoader)
                        pictures.add(sp)
                    }
                    // The inner list is built with nullable elements to match readParcelable's
                    // return type, then cast to the element type the field declares.
                    @Suppress("UNCHECKED_CAST")
                    imageListMulti.add(pictures as List<SelectedPicture>)
                }
            }

            // peopleList
            var peopleList: MutableList<PeopleData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                peopleList = ArrayList(size)
                for (i in 0 until size) {
                    peopleList.add(PeopleData.CREATOR.createFromParcel(parcel))
                }
            }

            // Any list whose flag was 0 stays null rather than empty, and collectionId goes back
            // into collection_id.
            return UploadFluxVideoArgument(
                productType = productType,
                invoiceToken = invoiceToken,
                route = route,
                collection_id = collectionId,
                genderType = genderType,
                skinType = skinType,
                galbeRioSelections = galbeRioSelections,
                galbeRioCollection = galbeRioCollection,
                modelId = modelId,
                version = version,
                imageListMulti = imageListMulti,
                peopleList = peopleList
            )
        }

        override fun newArray(size: Int): Array<UploadFluxVideoArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadFluxVideoArgument> = Creator()
    }
}
