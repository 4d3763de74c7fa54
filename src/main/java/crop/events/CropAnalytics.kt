package crop.events

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

class CropAnalytics(val eventProvider: UserEventData) {

    fun reportCropCancel(result: String) {
        eventProvider.logEvent(Bundle().apply {
            putString("result", result)
        }, "cropCancel")
    }

    /**
     * Stores the given size on the event provider and logs the face analysis end event.
     */
    fun reportFaceAnalysisEnd(result: String, size: String, totalSize: String) {
        // size goes into the provider's photoCount, while totalSize is logged as
        // selectedPhotoByUser.
        eventProvider.photoCount = size
        eventProvider.logEvent(Bundle().apply {
            putString("result", result)
            putString("selectedPhotoByUser", totalSize)
        }, "faceAnalysisEnd")
    }

    /**
     * Logs a ratio item click, with the ratio when one is given.
     */
    fun reportRatioItemClick(ratio: String?) {
        eventProvider.logEvent(Bundle().apply {
            // A null ratio leaves the key out of the event instead of logging an empty value.
            ratio?.let {
                putString("ratio", it)
            }
        }, "ratioItemClick")
    }

    /** The crop step's chosen ratio, logged as a ratio click. */
    fun setSelectedRatio(ratio: String?) = reportRatioItemClick(ratio)

    /** Logs the tap that applies the crop, with its ratio. */
    fun onCropApply(ratio: String?) {
        eventProvider.logEvent(Bundle().apply { ratio?.let { putString("ratio", it) } }, "cropApply")
    }

    /** Logs the crop's outcome, with its ratio. */
    fun onCropResult(ratio: String?) {
        eventProvider.logEvent(Bundle().apply { ratio?.let { putString("ratio", it) } }, "cropResult")
    }
}
