package cosplay.ai.aiavatars.result.resultdetail.model

/**
 * Steps of starting a video from a result image: the image is saved (SaveImage), then either
 * cropped first (CropOpened) or checked against the video paywall (ShowPaywall, PreCheckPaywall,
 * PaywallShown) before the upload opens (ProcessOpenUpload). filePath is the saved image.
 */
sealed class CreateVideoFlowState {
    object Initial : CreateVideoFlowState()
    object SaveImage : CreateVideoFlowState()
    data class CropOpened(val filePath: String) : CreateVideoFlowState()
    data class ShowPaywall(val filePath: String) : CreateVideoFlowState()
    data class PreCheckPaywall(val filePath: String) : CreateVideoFlowState()
    data class PaywallShown(val filePath: String) : CreateVideoFlowState()
    object ProcessOpenUpload : CreateVideoFlowState()
    object Failed : CreateVideoFlowState()
}
