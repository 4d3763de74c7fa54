package cosplay.ai.share.main

import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData

/** A bitmap process that ends in a request to the image API: success carries the model to open. */
sealed class BitmapProcessState : SaveState() {
    data class ApiRequestSuccess(val result: OpenModelIdData) : BitmapProcessState()
}
