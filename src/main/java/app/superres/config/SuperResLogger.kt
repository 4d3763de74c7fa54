package app.superres.config

import android.util.Log
import cosplay.ai.superres.SuperResolutionConfig

/**
 * Carries a SuperResolutionConfig; d logs a debug line only when its logger is enabled.
 */
class SuperResLogger(
    val superResolutionConfig: SuperResolutionConfig
) {
    fun d(message: String) {
        if (superResolutionConfig.isLoggerEnabled) Log.d("SuperRes", message)
    }
}
