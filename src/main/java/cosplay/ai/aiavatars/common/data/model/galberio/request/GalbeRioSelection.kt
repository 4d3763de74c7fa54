package cosplay.ai.aiavatars.common.data.model.galberio.request

/**
 * One chosen prompt of a request body and how many images it should produce.
 */
data class GalbeRioSelection(
    val prompt_id: String?,
    val output_image_count: Int?
)
