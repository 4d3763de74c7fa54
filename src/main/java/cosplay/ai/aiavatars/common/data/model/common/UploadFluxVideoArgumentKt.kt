/*
 * Converts an upload argument into the base upload type by copying its fields one to one.
 */
package cosplay.ai.aiavatars.common.data.model.common

/**
 * version is stored as flowType; every other field keeps its name.
 */
fun UploadFluxVideoArgument.toUploadArgBase(): UploadBaseArg {
    return UploadBaseArg(
        productType = productType,
        invoiceToken = invoiceToken,
        genderType = genderType,
        route = route,
        skinType = skinType,
        collection_id = collection_id,
        galbeRioSelections = galbeRioSelections,
        galbeRioCollection = galbeRioCollection,
        modelId = modelId,
        flowType = version,
        imageListMulti = imageListMulti,
        peopleList = peopleList,
    )
}
