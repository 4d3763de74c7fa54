package assets

import android.app.Application

/**
 * Reads files the app ships in its assets. The face image is the picture posted to a job's
 * completed_url to close its upload.
 */
class AssetHelper(private val application: Application) {

    fun getFaceImage(): ByteArray = application.assets.open("face_image.jpg").use { it.readBytes() }
}
