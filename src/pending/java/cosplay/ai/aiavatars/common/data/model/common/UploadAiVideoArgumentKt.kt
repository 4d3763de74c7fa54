package cosplay.ai.aiavatars.common.data.model.common

/**
 * Maps to the upload request shape: productType becomes tool, genderType becomes gender,
 * imageListMulti becomes options.
 */
fun UploadAiVideoArgument.toUploadArgBase() = UploadBaseArg(
    tool = productType,
    invoiceToken = invoiceToken,
    gender = genderType,
    route = route,
    skinType= skinType,
    collection_id = collection_id,
    galbeRioSelectionModels = galbeRioSelections,
    galbeRioCollection = galbeRioCollection,
    modelId = modelId,
    version = version,
    options = imageListMulti,
    peopleList = peopleList
)
