package cosplay.ai.facecrop.model

/**
 * A sealed crop result: an Idle singleton, a Success with a nullable path, or an Error holding a
 * Throwable.
 */
sealed class FaceCropResultData {

    object Idle : FaceCropResultData()

    data class Success(val savedPath: String?) : FaceCropResultData()

    data class Error(val exception: Throwable) : FaceCropResultData()
}
