package com.elvalia.gallerylib.ui.common.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.logging.ErrorReporter
import app.resources.StringResources as Strings

/**
 * Launches a camera capture intent to take a photo.
 *
 * This function uses the [ActivityResultLauncher] to launch the system camera app
 * for capturing an image and storing it in the provided [imageUri].
 * If an exception occurs, it reports the error and shows a toast to the user.
 *
 * @receiver [ActivityResultLauncher] used to launch the camera intent.
 * @param context Optional [Context] used for showing a Toast in case of an error.
 * @param imageUri [Uri] where the captured image should be saved.
 */
fun ActivityResultLauncher<Intent>.launchCameraCapture(context: Context?, imageUri: Uri) {
    // Launching with no activity able to handle the capture intent throws; the catch turns that
    // into a report and a toast.
    try {
        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE").apply {
            // Read permission on imageUri is granted to the receiving app; flags is assigned,
            // replacing any flags set earlier.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The camera app writes the photo to imageUri instead of returning it in the result
            // intent.
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        this.launch(captureIntent)
    } catch (e: Exception) {
        ErrorReporter.reportError(e)
        val message = Strings.photo_activity_no_camera
        // A null context means the error is still reported, but the user sees no message.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
