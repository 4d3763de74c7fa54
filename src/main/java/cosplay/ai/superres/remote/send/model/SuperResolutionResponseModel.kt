/*
 * Holds a response's image id, which may be null.
 */
package cosplay.ai.superres.remote.send.model

data class SuperResolutionResponseModel(
    val image_id:String?
)
