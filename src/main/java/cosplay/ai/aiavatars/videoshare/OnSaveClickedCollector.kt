/*
 * Turns each download result of a save request into a saved video and updates the view model's
 * save state. On Success it creates a target file through the save controller, or uses a
 * timestamped file in the external cache when creation throws. It copies the download into that
 * file, then registers the file with the media library in a way chosen by SDK level. Saved is set
 * only after the copy succeeds and registration has been attempted; a failed copy or a Failure
 * result sets Idle.
 */
package cosplay.ai.aiavatars.videoshare

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.elvalia.filebox.core.FileBoxResult
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import app.sharing.SaveState
import app.media.MediaScanCompletedListener

/**
 * Handles each download result for a save request; only a Success result triggers copying,
 * scanning and the Saved state, and a Failure gives the save button back (Idle).
 */
internal class OnSaveClickedCollector(private val viewModel: VideoShareFragmentViewModel) :
    FlowCollector<FileBoxResult> {
    /**
     * Results that are neither Success nor Failure leave the save state unchanged, so it stays
     * Processing until a final result arrives.
     */
    override suspend fun emit(value: FileBoxResult) {

        if (value is FileBoxResult.Success) {

            val shareFileHelper = viewModel.videoShareSaveToExternalController
            // The source is the downloaded copy at the record's original path, not the target
            // file.
            val file = File(value.record.originalFilePath)

            // Only an IOException is caught here; it is logged and turned into null, which selects
            // the cache file further down. Other exceptions propagate out of emit.
            val saveFile = try {
                shareFileHelper.createVideoFile()
            } catch (e: IOException) {
                Log.e("File create error ", e.toString())
                null
            }

            // This one context supplies the folder string, the content resolver and the external
            // cache directory for both the target and the fallback file.
            val context = shareFileHelper.context

            if (saveFile != null) {
                val fileName = shareFileHelper.lastFileName
                // With an identifier of X, the relative path becomes Movies/X, and the title and
                // display name are both the controller's last file name.
                val contentValues = ContentValues().apply {
                    val cosplayFolder = context.getString(StringResources.cosplay_identifier)
                    put(MediaStore.Video.Media.TITLE, fileName)
                    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + cosplayFolder)
                }
                // Only on Android 11 and later is a video row inserted on the external MediaStore
                // volume with these values, before any bytes are copied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val uri = context.contentResolver.insert(
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        contentValues
                    )
                    uri?.toString()
                }
            }

            // Falls back to a file in the external cache when no save file could be created
            val fileToSave = saveFile ?: File(context.externalCacheDir, "${context.getString(StringResources.cosplay_identifier)}Video_${System.currentTimeMillis()}_.mp4")

            // Copy errors are printed and end the flow here, before scanning and the Saved state;
            // Idle gives the save button back.
            if (copyFileToDir(file, fileToSave).isEmpty()) {
                // Idle is set here because the copy returned an empty path.
                viewModel.mutableSaveState.value = SaveState.Idle
                return
            }

            // Registration runs only after a successful copy, and the path it receives is the
            // destination file.
            doOnMediaScanComplete(context, fileToSave)
            // Saved reports the destination path, which is the cache file when creation failed. It
            // is set even if registration logged an error.
            viewModel.mutableSaveState.value = SaveState.Saved(fileToSave.absolutePath)
        } else if (value is FileBoxResult.Failure) {
            // A failed download returns the save button to Idle without touching any files.
            viewModel.mutableSaveState.value = SaveState.Idle
        }
    }

    /**
     * Streams bytes in 1 KB chunks and returns the destination path, or an empty string when the
     * copy failed.
     */
    private fun copyFileToDir(sourceFile: File, destinationFile: File): String {
        try {
            // use closes both streams even when read or write throws. FileOutputStream creates or
            // truncates the destination before copying.
            FileInputStream(sourceFile).use { inStream ->
                FileOutputStream(destinationFile).use { outStream ->
                    var read: Int
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of stream, which stops the loop. A 2500-byte file is
                    // written as 1024, 1024 and 452 bytes.
                    while (inStream.read(buffer).also { read = it } > 0) {
                        outStream.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: IOException) {
            // FileNotFoundException is an IOException, so a missing source or an unopenable
            // destination also ends up here and yields an empty path.
            e.printStackTrace()
            return ""
        }

        return destinationFile.absolutePath
    }

    /**
     * Makes the copied file visible to the media library in one of three ways, by SDK level: a
     * scan on Android 11 and later, a pending MediaStore entry on Android 10, or a broadcast below
     * that.
     */
    private fun doOnMediaScanComplete(context: Context, newFile: File) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The mime types are passed as null, and completion is reported to
                // MediaScanCompletedListener.
                MediaScannerConnection.scanFile(
                    context.applicationContext,
                    arrayOf(newFile.absolutePath),
                    null,
                    MediaScanCompletedListener()
                )
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10: add a pending MediaStore entry and write the file through it
                    val contentValues = ContentValues()
                    // This builds the same Movies/<identifier> folder as the save path, with the
                    // file's own name as title and display name.
                    contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + context.getString(StringResources.cosplay_identifier))
                    contentValues.put(MediaStore.Video.Media.TITLE, newFile.name)
                    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, newFile.name)
                    contentValues.put(
                        "mime_type",
                        "video/mp4"
                    )
                    // DATE_ADDED is given in seconds, while DATE_TAKEN just below is given in
                    // milliseconds.
                    contentValues.put(
                        MediaStore.Video.Media.DATE_ADDED,
                        System.currentTimeMillis() / 1000
                    )
                    contentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                    // IS_PENDING set to 1 keeps the entry hidden from other apps until it is
                    // cleared after the copy.
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)
                    val newMediaFileUri = context.applicationContext.contentResolver.insert(
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        contentValues
                    )
                    try {
                        // The new entry is opened for writing, and a second copy of newFile's
                        // bytes goes into it in 8 KB chunks.
                        val parcelFileDescriptor = context.applicationContext.contentResolver.openFileDescriptor(newMediaFileUri!!, "w")
                        parcelFileDescriptor!!.use { pfd ->
                            val fileDescriptor = pfd.fileDescriptor
                            FileOutputStream(fileDescriptor).use { outputStream ->
                                FileInputStream(newFile).use { fileInputStream ->
                                    val buf = ByteArray(8192)
                                    var len: Int
                                    while (fileInputStream.read(buf).also { len = it } > 0) {
                                        outputStream.write(buf, 0, len)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any copy error is only printed, and the pending flag is still cleared
                        // afterwards.
                        e.printStackTrace()
                    }
                    // The values are cleared so that the update changes only IS_PENDING and not
                    // the name, path or dates.
                    contentValues.clear()
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                    context.applicationContext.contentResolver.update(
                        newMediaFileUri!!,
                        contentValues,
                        null,
                        null
                    )
                } else {
                    // Below Android 10 the media scanner is asked to scan the file through a
                    // broadcast carrying its file URI.
                    context.applicationContext.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(newFile)
                        )
                    )
                }
            }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught at this level; other exceptions reach the
            // caller.
            Log.e("Could not share to gallery", e.toString())
        }
    }
}
