package cosplay.ai.aiavatars.common.data.model.common

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.common.data.SelectedPicture

/**
 * The upload argument stored with a CosplayResultEntity (photo packs: avatar, face swap, AI mix,
 * Flux). Its columns are the uploadArgument* columns of CosplayResultsAiAvatar; version holds the
 * flow type of UploadBaseArg.
 */
data class UploadArgument(
    var productType: String? = null,
    var invoiceToken: String? = null,
    var route: String? = null,
    var collection_id: String? = null,
    var imageList: List<SelectedPicture>? = null,
    var genderType: String? = null,
    var skinType: String? = null,
    var galbeRioSelections: List<GalbeRioSelectionLocal?>? = null,
    var galbeRioCollection: GalbeRioCollection? = null,
    var modelId: String? = null,
    var version: String? = null,
    var imageListMulti: List<List<SelectedPicture>>? = null,
    var peopleList: List<PeopleData>? = null
) : Parcelable {

    // The parcel layout is UploadBaseArg's, which carries every field of this class.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        toUploadArgBase().writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UploadArgument> {
        override fun createFromParcel(parcel: Parcel): UploadArgument =
            UploadBaseArg.createFromParcel(parcel).toUploadArg()

        override fun newArray(size: Int): Array<UploadArgument?> = arrayOfNulls(size)
    }
}

fun UploadArgument.toUploadArgBase() = UploadBaseArg(
    productType = productType,
    invoiceToken = invoiceToken,
    imageList = imageList,
    genderType = genderType,
    route = route,
    collection_id = collection_id,
    skinType = skinType,
    galbeRioSelections = galbeRioSelections,
    galbeRioCollection = galbeRioCollection,
    modelId = modelId,
    flowType = version,
    imageListMulti = imageListMulti,
    peopleList = peopleList
)
