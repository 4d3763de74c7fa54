/*
 * Queries the device's image or video media for rows whose paths match none of the excluded
 * patterns, and collapses the rows into one GalleryFolder per bucket. Each load method builds a
 * NOT LIKE selection and its matching arguments, runs the query, and passes the cursor to
 * toFolderList, which reads it, skips empty files, groups the rows and closes the cursor. A failed
 * or null query gives an empty list rather than an error.
 */
package app.gallery2

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import app.logging.ErrorReporter

class FolderDataSource(val context: Context) {

    fun loadImageFolders(excludedPatterns: List<String>): List<GalleryFolder> {
        val mediaProjection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.SIZE
        )

        // Selection and arguments come from the same list, so the number of ? placeholders always
        // equals the number of arguments.
        val selection: String = buildExclusionSelection(excludedPatterns)
        val selectionArgs: Array<String> = buildExclusionArgs(excludedPatterns)

        val cursor = runCatching {

            val baseMediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // On Android 10 and later the URI asks for the original media content; any exception
            // from the query is caught and becomes a null cursor.
            val mediaContentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.setRequireOriginal(baseMediaContentUri)
            } else baseMediaContentUri

            context.contentResolver.query(
                mediaContentUri,
                mediaProjection,
                selection,
                selectionArgs,
                null
            )
        }.getOrNull()

        return cursor.toFolderList()
    }

    /**
     * Mirrors loadImageFolders for the video collection; toFolderList reads this cursor by the
     * image column constants.
     */
    fun loadVideoFolders(excludedPatterns: List<String>): List<GalleryFolder> {
        val videoProjection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.SIZE
        )

        val selection: String = buildExclusionSelection(excludedPatterns)
        val selectionArgs: Array<String> = buildExclusionArgs(excludedPatterns)

        val cursor = runCatching {

            val baseVideoContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val videoContentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.setRequireOriginal(baseVideoContentUri)
            } else baseVideoContentUri

            context.contentResolver.query(
                videoContentUri,
                videoProjection,
                selection,
                selectionArgs,
                null
            )
        }.getOrNull()

        return cursor.toFolderList()
    }

    companion object {
        // Groups rows by bucket; each folder keeps its most recently added non-empty file as preview
        @JvmStatic
        fun Cursor?.toFolderList(): List<GalleryFolder> {
            if (this == null) return emptyList()

            val foldersMap = HashMap<String, GalleryFolder>()

            try {

                while (this.moveToNext()) {

                    // A null bucket id becomes the empty string, so all such rows share one folder
                    // keyed by ""; a missing name or date column gives "" or 0.
                    val folderId = getString(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)) ?: ""
                    val folderName = getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                        .takeIf { it != -1 }?.let { getString(it) } ?: ""
                    val path = getString(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)) ?: ""
                    val addedTime = getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)
                        .takeIf { it != -1 }?.let { getLong(it) } ?: 0L
                    val size = getLong(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE))

                    // Zero-byte files never become folders or previews, so a bucket holding only
                    // such files is left out.
                    if (size == 0L) {
                        continue
                    }

                    if (foldersMap.containsKey(folderId)) {

                        // The comparison is strictly greater, so when times are equal the first
                        // row read stays the preview. E.g. added times 100, 250, 180 in one bucket
                        // leave the 250 file.
                        if (addedTime > (foldersMap[folderId]?.lastModified ?: 0L)) {
                            foldersMap[folderId]?.previewFileUri = path
                            foldersMap[folderId]?.lastModified = addedTime
                        }
                    } else {

                        foldersMap[folderId] = GalleryFolder(addedTime, folderId, folderName, path)
                    }
                }
            } catch (e: Exception) {
                // Folders read before the error are kept and still returned.
                ErrorReporter.reportError(e)
                e.printStackTrace()
            } finally {
                // The cursor is closed here in every case, so callers must not reuse it.
                close()
            }

            return foldersMap.values.toList()
        }

        @JvmStatic
        fun buildExclusionSelection(excludedPatterns: List<String>): String {
            // No patterns means an empty selection paired with an empty argument array.
            if (excludedPatterns.isEmpty()) {
                return ""
            }

            return buildString {
                append("${MediaStore.Files.FileColumns.DATA} NOT LIKE ?")
                // Patterns ["a","b"] give "_data NOT LIKE ? AND _data NOT LIKE ?", which keeps a
                // row only if its path contains neither.
                for (i in 1 until excludedPatterns.size) {
                    append(" AND ${MediaStore.Files.FileColumns.DATA} NOT LIKE ?")
                }
            }
        }

        @JvmStatic
        fun buildExclusionArgs(excludedPatterns: List<String>): Array<String> {
            // Wraps each pattern as %pattern% for a substring match; any % or _ inside a pattern
            // still acts as a LIKE wildcard.
            return excludedPatterns.map { "%$it%" }.toTypedArray()
        }
    }
}
