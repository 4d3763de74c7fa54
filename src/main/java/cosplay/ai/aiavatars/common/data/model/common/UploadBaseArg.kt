/*
 * Carries the parameters of an upload flow as one object, maps them onto four narrower upload
 * argument types, and lets Android pass them between components through a Parcel. The four
 * converter methods each pick a subset of the fields and rename flowType to version. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * holds no field names. Nullable lists are written with an int presence flag and a size so the
 * reader can rebuild null, empty and filled lists apart.
 */
package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.common.data.SelectedPicture

/**
 * Every property is a nullable var with a null default, so an instance can be built empty and
 * filled in step by step before a converter is called.
 */
data class UploadBaseArg(
    var productType: String? = null,
    var invoiceToken: String? = null,
    var imageList: List<SelectedPicture>? = null,
    var genderType: String? = null,
    var route: String? = null,
    var collection_id: String? = null,
    var animateDiffProducts: List<String>? = null,
    var skinType: String? = null,
    var galbeRioSelections: List<GalbeRioSelectionLocal?>? = null,
    var galbeRioCollection: GalbeRioCollection? = null,
    var modelId: String? = null,
    var flowType: String? = null,
    var imageListMulti: List<List<SelectedPicture>>? = null,
    var peopleList: List<PeopleData>? = null
) : Parcelable {
    /**
     * Passes every field except animateDiffProducts, and passes the list references as they are.
     */
    fun toUploadArg() = UploadArgument(
        productType = productType,
        invoiceToken = invoiceToken,
        route = route,
        collection_id = collection_id,
        imageList = imageList,
        genderType = genderType,
        skinType = skinType,
        galbeRioSelections = galbeRioSelections,
        galbeRioCollection = galbeRioCollection,
        modelId = modelId,
        version = flowType,
        imageListMulti = imageListMulti,
        peopleList = peopleList
    )

    /**
     * The only converter that uses animateDiffProducts. toMutableList gives new lists, so later
     * edits to this object's lists do not reach the result. A null list stays null through the
     * safe call.
     */
    fun toUploadArgAnimated() = UploadAnimatedDiffArgument(
        productType = productType,
        invoiceToken = invoiceToken,
        imageList = imageList?.toMutableList(),
        genderType = genderType,
        route = route,
        animateDiffProducts = animateDiffProducts?.toMutableList(),
        skinType = skinType
    )

    /**
     * Carries the same fields as toUploadArg except imageList, so only the per-group
     * imageListMulti reaches the video upload.
     */
    fun toAiVideoUploadArg() = UploadAiVideoArgument(
        productType = productType,
        invoiceToken = invoiceToken,
        route = route,
        collection_id = collection_id,
        genderType = genderType,
        skinType = skinType,
        galbeRioSelections = galbeRioSelections,
        galbeRioCollection = galbeRioCollection,
        modelId = modelId,
        version = flowType,
        imageListMulti = imageListMulti,
        peopleList = peopleList
    )

    /**
     * Takes exactly the same fields as toAiVideoUploadArg and differs only in the type it builds.
     */
    fun toFluxVideoUploadArg() = UploadFluxVideoArgument(
        productType = productType,
        invoiceToken = invoiceToken,
        route = route,
        collection_id = collection_id,
        genderType = genderType,
        skinType = skinType,
        galbeRioSelections = galbeRioSelections,
        galbeRioCollection = galbeRioCollection,
        modelId = modelId,
        version = flowType,
        imageListMulti = imageListMulti,
        peopleList = peopleList
    )

    override fun describeContents(): Int = 0

    // Lists are written as a presence flag (0 = null), then the size and the elements.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.productType)
        out.writeString(this.invoiceToken)
        val imageList = this.imageList
        if (imageList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageList.size)
            for (selectedPicture in imageList) {
                // writeParcelable stores the element's class name as well, which is why the reader
                // passes a class loader to readParcelable.
                out.writeParcelable(selectedPicture, flags)
            }
        }
        out.writeString(this.genderType)
        out.writeString(this.route)
        out.writeString(this.collection_id)
        // writeStringList writes its own null marker, so no presence flag is written.
        // createStringArrayList reads it back.
        out.writeStringList(this.animateDiffProducts)
        out.writeString(this.skinType)
        val galbeRioSelections = this.galbeRioSelections
        if (galbeRioSelections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(galbeRioSelections.size)
            for (selection in galbeRioSelections) {
                // The elements may be null themselves, so each one gets its own flag. For example
                // [a, null] is written as 1, 2, 1, a's fields, 0.
                if (selection == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // The fields are written directly, with no class name, so the reader must call
                    // GalbeRioSelectionLocal.CREATOR itself.
                    selection.writeToParcel(out, flags)
                }
            }
        }
        val galbeRioCollection = this.galbeRioCollection
        if (galbeRioCollection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            galbeRioCollection.writeToParcel(out, flags)
        }
        out.writeString(this.modelId)
        out.writeString(this.flowType)

        val imageListMulti = this.imageListMulti
        if (imageListMulti == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageListMulti.size)
            for (innerList in imageListMulti) {
                // Inner lists get no null flag, only a size. For example [[p1, p2], []] is written
                // as 1, 2, 2, p1, p2, 0.
                out.writeInt(innerList.size)
                for (selectedPicture in innerList) {
                    out.writeParcelable(selectedPicture, flags)
                }
            }
        }

        val peopleList = this.peopleList
        if (peopleList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(peopleList.size)
            for (people in peopleList) {
                // The elements are not nullable, so there is no per-element flag. The reader calls
                // PeopleData.CREATOR exactly size times.
                people.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR, which a companion object
     * with that name provides.
     */
    companion object CREATOR : Parcelable.Creator<UploadBaseArg> {
        override fun newArray(size: Int): Array<UploadBaseArg?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): UploadBaseArg {
            val productType = parcel.readString()
            val invoiceToken = parcel.readString()
            val imageList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SelectedPicture>(size)
                for (i in 0 until size) {
                    // A null result is skipped, so the list can end up shorter than size. The loop
                    // still reads size entries, which keeps the stream aligned for the next field.
                    parcel.readParcelable<SelectedPicture>(UploadBaseArg::class.java.classLoader)?.let { list.add(it) }
                }
                list
            }
            val genderType = parcel.readString()
            val route = parcel.readString()
            val collection_id = parcel.readString()
            val animateDiffProducts = parcel.createStringArrayList()
            val skinType = parcel.readString()
            val galbeRioSelections = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GalbeRioSelectionLocal?>(size)
                for (i in 0 until size) {
                    // Reads the per-element flag written by writeToParcel and gives null for 0, so
                    // null entries keep their positions.
                    list.add(if (parcel.readInt() == 0) null else GalbeRioSelectionLocal.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The flag is tested with != 0, which also treats any non-zero value as present.
            val galbeRioCollection = if (parcel.readInt() != 0) GalbeRioCollection.CREATOR.createFromParcel(parcel) else null
            val modelId = parcel.readString()
            val flowType = parcel.readString()

            // Built as mutable lists while reading, then handed to the constructor as
            // List<List<SelectedPicture>>.
            var imageListMulti: MutableList<MutableList<SelectedPicture>>? = null
            if (parcel.readInt() != 0) {
                imageListMulti = mutableListOf()
                val outerSize = parcel.readInt()

                for (i in 0 until outerSize) {
                    val innerSize = parcel.readInt()
                    val innerList = mutableListOf<SelectedPicture>()
                    for (j in 0 until innerSize) {
                        // As with imageList, a null entry is dropped, but the inner count still
                        // controls how many entries are read.
                        val selectedPicture = parcel.readParcelable<SelectedPicture>(UploadBaseArg::class.java.classLoader)
                        selectedPicture?.let { innerList.add(it) }
                    }
                    imageListMulti.add(innerList)
                }
            }

            val peopleList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PeopleData>(size)
                for (i in 0 until size) {
                    list.add(PeopleData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The arguments are positional, so they must stay in the constructor's declaration
            // order. Swapping two String values here would compile but mix up the fields.
            return UploadBaseArg(
                productType,
                invoiceToken,
                imageList,
                genderType,
                route,
                collection_id,
                animateDiffProducts,
                skinType,
                galbeRioSelections,
                galbeRioCollection,
                modelId,
                flowType,
                imageListMulti,
                peopleList
            )
        }
    }
}
