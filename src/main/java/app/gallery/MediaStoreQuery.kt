/*
 * Runs MediaStore queries for images and videos and turns cursor rows into gallery items, one page
 * at a time. loadImages and loadVideos each pass a fixed projection to queryImages or queryVideos,
 * which filter by the folder configuration and sort newest first, then skip to the requested
 * offset and read rows until pageSize rows have been visited. A row is kept only when it has an
 * id, a path and a positive size, and for videos only when it also looks like a video with a
 * positive duration. Each kept row becomes a content URI, a trimmed path and an EXIF orientation
 * constant. Query failures become a null cursor, and load failures are reported while whatever was
 * already collected is returned.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.ExifInterface
import android.os.Build
import android.provider.MediaStore

import androidx.core.net.toUri

import com.elvalia.gallerylib.data.common.extensions.FileExtension

import files.hasFile

import gallery.FolderConfig
import gallery.GalleryMediaItem

import java.util.Date
import java.util.concurrent.TimeUnit

import app.logging.ErrorReporter

/**
 * Executes raw MediaStore queries and normalizes raw cursor rows
 * into [GalleryMediaItem] instances.
 *
 * No caching or business logic.
 *
 * Pure MediaStore access layer.
 */
class MediaStoreQuery(
    private val appContext: Context,
) {
    /**
     * Builds the WHERE clause and its arguments from the folder config and returns a cursor
     * ordered by DATE_ADDED, newest first, or null when the query throws. For All, each excluded
     * name is filtered out by substring match. For Single, only paths containing the folder name
     * match, so a name of "Camera" also matches ".../OldCamera/x.jpg".
     */
    fun queryImages(projection: Array<String>, folderConfig: FolderConfig): Cursor? {
        val selection = when (folderConfig) {
            is FolderConfig.All -> buildAllMediaSelection(folderConfig.excludedFolderNames)
            is FolderConfig.Single -> "${MediaStore.MediaColumns.DATA} like ? "
        }
        val selectionArgs = when (folderConfig) {
            is FolderConfig.All -> buildAllMediaSelectionArgs(folderConfig.excludedFolderNames)
            is FolderConfig.Single -> arrayOf("%${folderConfig.folderName}%")
        }

        // Any exception from the resolver query is caught and turned into null; the inner return
        // hands back the cursor, which may itself be null, directly.
        return runCatching {
            return appContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.let { uri ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android Q and later the URI is marked with setRequireOriginal, so
                        // MediaStore is asked for the original content rather than a redacted
                        // version.
                        MediaStore.setRequireOriginal(uri)
                    } else {
                        uri
                    }
                },
                projection,
                selection,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )
        }.getOrNull()
    }

    /** Builds one "NOT LIKE" clause per excluded folder, or null when nothing is excluded. */
    private fun buildAllMediaSelection(excludedFolderNames: List<String>): String? {
        if (excludedFolderNames.isEmpty()) {
            return null
        }
        val builder = StringBuilder("${MediaStore.MediaColumns.DATA} NOT LIKE ?")
        // The loop starts at 1 because the first clause is already in the builder, so n names give
        // n clauses joined by AND; for example, two names give "DATA NOT LIKE ? AND DATA NOT LIKE
        // ?".
        for (index in 1 until excludedFolderNames.size) {
            builder.append(" AND ${MediaStore.MediaColumns.DATA} NOT LIKE ?")
        }
        return builder.toString()
    }

    /** Wraps each excluded folder name in wildcards, or returns null when nothing is excluded. */
    private fun buildAllMediaSelectionArgs(excludedFolderNames: List<String>): Array<String>? {
        if (excludedFolderNames.isEmpty()) {
            return null
        }
        // The argument order matches the placeholders from buildAllMediaSelection; for example,
        // ["Cache", "Temp"] gives ["%Cache%", "%Temp%"].
        return excludedFolderNames.map { "%$it%" }.toTypedArray()
    }

    /** Loads a page of images from MediaStore. */
    fun loadImages(pageSize: Int, offset: Int, folderConfig: FolderConfig): List<GalleryMediaItem> {
        val mediaList = mutableListOf<GalleryMediaItem>()

        try {
            val cursor = queryImages(
                projection = arrayOf(
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.SIZE
                ),
                folderConfig = folderConfig
            )

            // use closes the cursor when the block ends, including on break or exception. A null
            // cursor skips the block, so the result is an empty list.
            cursor?.use { cursor ->
                var count = 0

                // Positioning at offset - 1 makes the first moveToNext land on row offset; for
                // example, offset 20 moves to row 19, so reading starts at row 20 (0-based). With
                // offset 0 the cursor stays before the first row.
                if (offset > 0) {
                    cursor.moveToPosition(offset - 1)
                }

                while (cursor.moveToNext()) {
                    // count tracks rows visited, not items added, so rows filtered out below still
                    // use up the page and a page can hold fewer than pageSize items.
                    count++

                    val columnIndexId = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                    // A missing _ID or DATA column yields null here, so the row is skipped by the
                    // check below instead of throwing.
                    val id = if (columnIndexId != -1) cursor.getLong(columnIndexId) else null

                    val columnIndexData = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    val path = if (columnIndexData != -1) cursor.getString(columnIndexData) else null

                    // getColumnIndexOrThrow throws for a missing column. That exception leaves the
                    // loop through the outer catch, which returns the items gathered so far.
                    val columnIndexDateAdded = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)
                    val dateInSec = if (columnIndexDateAdded != -1) cursor.getLong(columnIndexDateAdded) else 0L
                    // DATE_ADDED is in seconds; for example, 1500 becomes 1,500,000 ms for Date.
                    val dateAdded = Date(TimeUnit.SECONDS.toMillis(dateInSec))

                    val columnIndexOrientation = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION)
                    val orientation = if (columnIndexOrientation != -1) cursor.getInt(columnIndexOrientation) else 0

                    val columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
                    val size = if (columnIndexSize != -1) cursor.getLong(columnIndexSize) else null

                    // A missing size counts as 0 and so drops the row, as does a size of exactly
                    // zero.
                    if (id != null && path != null && (size ?: 0L) > 0L) {
                        val uri = path.toUri()

                        // The path must also pass hasFile before an item is built.
                        if (uri.hasFile()) {
                            // The item URI is a content URI built from the row id, not from the
                            // file path.
                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )

                            // Drops everything up to the first slash found at or after index 6.
                            // For example, "/storage/emulated/0/DCIM/a.jpg" has that slash at
                            // index 8, giving "emulated/0/DCIM/a.jpg". With no such slash, indexOf
                            // gives -1, so the whole path is kept.
                            val relativePath = path.substring(path.indexOf("/", 6) + 1)

                            // MediaStore orientation in degrees maps to EXIF constants: 0 to
                            // NORMAL, 90, 180 and 270 to the matching ROTATE value, and any other
                            // value to UNDEFINED.
                            val orientationValue = if (orientation != 0) {
                                when (orientation) {
                                    90 -> ExifInterface.ORIENTATION_ROTATE_90
                                    180 -> ExifInterface.ORIENTATION_ROTATE_180
                                    270 -> ExifInterface.ORIENTATION_ROTATE_270
                                    else -> ExifInterface.ORIENTATION_UNDEFINED
                                }
                            } else {
                                ExifInterface.ORIENTATION_NORMAL
                            }

                            mediaList.add(
                                GalleryMediaItem.Image(
                                    id = id,
                                    mediaUri = contentUri,
                                    dateAdded = dateAdded,
                                    fileName = relativePath,
                                    orientation = orientationValue
                                )
                            )
                        }
                    }

                    // The check runs after each row, so at most pageSize rows past the offset are
                    // visited.
                    if (count >= pageSize) {
                        break
                    }
                }
            }
        } catch (exception: Exception) {
            // Errors are reported and printed rather than rethrown; callers get the list built up
            // to the failure.
            ErrorReporter.reportError(exception)
            exception.printStackTrace()
        }

        return mediaList
    }

    /**
     * Same flow as queryImages, but against the video collection. For All, the selection is empty
     * and no arguments are passed, so every video row is returned. Single matches any path
     * containing the folder name.
     */
    fun queryVideos(projection: Array<String>, folderConfig: FolderConfig): Cursor? {
        val selection = when (folderConfig) {
            is FolderConfig.All -> {
                ""
            }

            is FolderConfig.Single -> {
                "${MediaStore.MediaColumns.DATA} like ? "
            }
        }

        val selectionArgs = when (folderConfig) {
            is FolderConfig.All -> {
                emptyArray<String>()
            }

            is FolderConfig.Single -> {
                arrayOf("%${folderConfig.folderName}%")
            }
        }

        // As in queryImages, a throwing query yields null.
        return runCatching {
            return appContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI.let { uri ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.setRequireOriginal(uri)
                    } else {
                        uri
                    }
                },
                projection,
                selection,
                selectionArgs,
                MediaStore.Video.VideoColumns.DATE_ADDED + " DESC"
            )
        }.getOrNull()
    }

    /**
     * Loads a page of videos from MediaStore.
     */
    fun loadVideos(pageSize: Int, offset: Int, folderConfig: FolderConfig): List<GalleryMediaItem> {
        val mediaList = mutableListOf<GalleryMediaItem>()

        try {
            // The projection adds DURATION and reads SIZE through the image column constant, which
            // names the same shared MediaStore size column.
            val cursor = queryVideos(
                projection = arrayOf(
                    MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DATE_ADDED,
                    MediaStore.Video.VideoColumns.BUCKET_ID,
                    MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.SIZE
                ),
                folderConfig = folderConfig
            )

            cursor?.use { cursor ->
                var count = 0

                // Same offset handling as loadImages: the cursor sits at offset - 1, so reading
                // begins at row offset.
                if (offset > 0) {
                    cursor.moveToPosition(offset - 1)
                }

                while (cursor.moveToNext()) {
                    // As in loadImages, rows that are filtered out still count toward pageSize.
                    count++

                    val columnIndexId = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID)
                    val id = if (columnIndexId != -1) cursor.getLong(columnIndexId) else null

                    val columnIndexData = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)
                    val path = if (columnIndexData != -1) cursor.getString(columnIndexData) else null

                    val columnIndexDateAdded = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
                    val dateInSec = if (columnIndexDateAdded != -1) cursor.getLong(columnIndexDateAdded) else 0L
                    val dateAdded = Date(TimeUnit.SECONDS.toMillis(dateInSec))

                    val columnIndexDuration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
                    // The trailing ?: 0L makes the duration non-null; a zero duration is rejected
                    // by the check below.
                    val duration = (if (columnIndexDuration != -1) cursor.getLong(columnIndexDuration) else null) ?: 0L

                    val columnIndexOrientation = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ORIENTATION)
                    val orientation = if (columnIndexOrientation != -1) cursor.getInt(columnIndexOrientation) else 0

                    val columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
                    val size = if (columnIndexSize != -1) cursor.getLong(columnIndexSize) else null

                    if (path != null && id != null && (size ?: 0L) > 0L) {
                        val uri = path.toUri()
                        // A path counts as a video when its lowercased form ends with the MP4
                        // extension name or when it contains "video". The contains check is case
                        // sensitive, so "/x/videos/a.mkv" passes but "/x/Video/a.mkv" does not.
                        val mp4Mime = uri.path?.lowercase()?.endsWith(FileExtension.MP4.extensionName) == true
                        val isVideo = mp4Mime || (uri.path?.contains("video") == true)

                        // Besides looking like a video, the row needs a duration above zero.
                        if (isVideo && duration > 0) {
                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                id
                            )

                            // Same trimming as in loadImages: the text after the first slash at or
                            // after index 6, or the whole path when there is none.
                            val relativePath = path.substring(path.indexOf("/", 6) + 1)

                            // Same degree-to-EXIF mapping as in loadImages.
                            val orientationValue = if (orientation != 0) {
                                when (orientation) {
                                    90 -> ExifInterface.ORIENTATION_ROTATE_90
                                    180 -> ExifInterface.ORIENTATION_ROTATE_180
                                    270 -> ExifInterface.ORIENTATION_ROTATE_270
                                    else -> ExifInterface.ORIENTATION_UNDEFINED
                                }
                            } else {
                                ExifInterface.ORIENTATION_NORMAL
                            }

                            mediaList.add(
                                GalleryMediaItem.Video(
                                    id = id,
                                    mediaUri = contentUri,
                                    dateAdded = dateAdded,
                                    fileName = relativePath,
                                    orientation = orientationValue,
                                    duration = duration
                                )
                            )
                        }
                    }

                    // Stops after pageSize rows past the offset have been visited, whether or not
                    // they produced items.
                    if (count >= pageSize) {
                        break
                    }
                }
            }
        } catch (exception: Exception) {
            // Failures are reported and printed; the partial list is still returned.
            ErrorReporter.reportError(exception)
            exception.printStackTrace()
        }

        return mediaList
    }

}
