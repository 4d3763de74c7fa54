package com.elvalia.gallerylib.ui.common.extensions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Callback to handle the result of an image capture operation.
 *
 * @param callback Function to be invoked with [Boolean]
 * indicating whether the image was successfully captured.
 */
class TakePictureResultCallback(
    private val callback: (Boolean) -> Unit
) : ActivityResultCallback<ActivityResult> {

    /**
     * Called when the result of the image capture operation is available.
     *
     * @param result The [ActivityResult] returned by the camera intent.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK counts as success; RESULT_CANCELED or any other code gives false. The
        // captured image lives in the EXTRA_OUTPUT Uri and is never read from the result.
        callback(result.resultCode == Activity.RESULT_OK)
    }
}
