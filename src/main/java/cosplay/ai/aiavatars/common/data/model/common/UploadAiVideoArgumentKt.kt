package cosplay.ai.aiavatars.common.data.model.common

/**
 * Maps to UploadBaseArg field for field; version is carried as the flow type.
 */
fun UploadAiVideoArgument.toUploadArgBase() = UploadBaseArg(
    productType = productType,
    invoiceToken = invoiceToken,
    genderType = genderType,
    route = route,
    skinType= skinType,
    collection_id = collection_id,
    galbeRioSelections = galbeRioSelections,
    galbeRioCollection = galbeRioCollection,
    modelId = modelId,
    flowType = version,
    imageListMulti = imageListMulti,
    peopleList = peopleList
)
