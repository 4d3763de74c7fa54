/*
 * Asks the media scanner to index one file. Construction connects, the connected callback scans
 * the stored absolute path, and completion of that scan disconnects.
 */
package cosplay.ai.share.main

import android.app.Application
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanner(
    context: Application,
    file: File
) : MediaScannerConnection.MediaScannerConnectionClient {

    private val filePath: String = file.absolutePath
    private val scanner = MediaScannerConnection(context, this)

    init {
        scanner.connect()
    }

    override fun onMediaScannerConnected() {
        scanner.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        scanner.disconnect()
    }
}
