package cosplay.ai.aiavatars.common.data.model.galberio.request

import cosplay.ai.aiavatars.common.data.model.galberio.requestaivideo.AiVideoSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestanimatediff.AnimateDiffSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestflux.FluxRequestBody

/**
 * Body of POST /image-process/signed-url. operation_type names the job; only the sub-body of that
 * job is filled, the others stay null (Gson leaves null fields out).
 */
data class GalbeRioRequestBody(
    val image_name: String?,
    val app_id: String?,
    val operation_type: String?,
    val cosplay: GalbeRioSelectionBody?,
    val collection: GalbeRioCollectionBody?,
    val animate_diff: AnimateDiffSelectionBody?,
    val ai_mix: GalbeRioSelectionBody?,
    val flux: FluxRequestBody?,
    val ai_video: AiVideoSelectionBody?,
    val app_platform: String?,
    val invoice_token: String?,
    val session_token: String?
)
