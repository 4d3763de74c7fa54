/*
 * Serves sticker pack metadata, per-pack sticker lists and image files to other apps through a
 * read-only content provider. onCreate registers the fixed metadata and sticker-list paths in the
 * shared uriMatcher. It then reads the stored pack data once to register one image path per tray
 * icon and per sticker. query dispatches on match codes 1 to 3 and openAssetFile resolves image
 * paths directly, and both re-read and re-parse the stored JSON through getStickerPackList on each
 * call. runBlocking bridges those suspend readers into the synchronous provider callbacks, while
 * insert, update and delete always throw.
 */
package cosplay.ai.sticker.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import config.getProviderAuthority
import cosplay.ai.sticker.data.Sticker
import cosplay.ai.sticker.data.StickerPack
import cosplay.ai.sticker.data.StickerPackHolder
import cosplay.ai.sticker.extensions.readSticker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException

internal class StickerContentProvider : ContentProvider() {
    /**
     * Replaced on every getStickerPackList call, and set to null when the read fails;
     * buildPackCursor takes its two store links from here, so a list read must come first in the
     * same request.
     */
    var stickerPackHolder: StickerPackHolder? = null

    private val gson: Gson = Gson()

    private suspend fun getImageAsset(uri: Uri): AssetFileDescriptor? {
        val pathSegments = uri.pathSegments
        // require throws IllegalArgumentException, and nothing here catches it, so it reaches the
        // caller of openAssetFile.
        require(pathSegments.size == 3) { "path segments should be 3, uri is: $uri" }

        val imageFileName = pathSegments[pathSegments.size - 1]
        val identifier = pathSegments[pathSegments.size - 2]

        require(!TextUtils.isEmpty(identifier)) { "identifier is empty, uri: ${uri}" }
        require(!TextUtils.isEmpty(imageFileName)) { "file name is empty, uri: ${uri}" }
        //making sure the file that is trying to be fetched is in the list of stickers.

        val stickerPack = getStickerPack(identifier)

        if (stickerPack != null) {
            if (identifier == stickerPack.identifier) {
                if (imageFileName == stickerPack.trayImageFile) {
                    val context = context!!
                    // An unknown length means the descriptor covers the file from offset 0 to its end.
                    return AssetFileDescriptor(
                        context.contentResolver.openFileDescriptor(
                            Uri
                                .parse(buildFileUri(context, identifier, stickerPack.trayImageFile)),
                            "r"
                        ),
                        0L,
                        AssetFileDescriptor.UNKNOWN_LENGTH
                    )
                } else {
                    // Sticker images are looked up in the same per-pack folder under filesDir as
                    // the tray image.
                    for (sticker in stickerPack.stickers) {
                        if (imageFileName == sticker.imageFile) {
                            val context = context!!
                            return AssetFileDescriptor(
                                context.contentResolver.openFileDescriptor(
                                    Uri
                                        .parse(
                                            buildFileUri(
                                                context,
                                                stickerPack.identifier,
                                                sticker.imageFile
                                            )
                                        ),
                                    "r"
                                ),
                                0L,
                                AssetFileDescriptor.UNKNOWN_LENGTH
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns false, leaving the matcher untouched, when there is no context or no authority.
     * Image paths are registered only for packs stored at this moment, so getType throws for
     * images of packs added later; openAssetFile does not consult the matcher.
     */
    override fun onCreate(): Boolean {
        val authority = context
            ?.let { getProviderAuthority(it) }
            ?: return false
        // Match codes: 1 all packs, 2 single pack, 3 stickers of a pack, 4 sticker image, 5 tray image
        uriMatcher.addURI(authority, "metadata", 1)
        // "*" matches exactly one segment, so metadata/p1 gets code 2 but metadata/p1/x matches
        // nothing.
        uriMatcher.addURI(authority, "metadata/*", 2)
        uriMatcher.addURI(authority, "stickers/*", 3)
        runBlocking {
            getStickerPackList()?.forEach { stickerPack ->
                uriMatcher.addURI(
                    authority,
                    "stickers_asset/${stickerPack.identifier}/${stickerPack.trayImageFile}",
                    5
                )
                stickerPack.stickers.forEach { sticker ->
                    uriMatcher.addURI(
                        authority,
                        "stickers_asset/${stickerPack.identifier}/${sticker.imageFile}",
                        4
                    )
                }
            }
        }
        return true

    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        // Codes 4 and 5 fall to else and throw here, because images are reached only through
        // openAssetFile.
        return runBlocking {
            when (uriMatcher.match(uri)) {
                1 -> {
                    getPackForAllStickerPacks(uri)
                }

                2 -> {
                    getCursorForSingleStickerPack(uri)
                }

                3 -> {
                    getStickersForAStickerPack(uri)
                }

                else -> throw IllegalArgumentException("Unknown URI: $uri")
            }
        }

    }

    /**
     * Yields zero or one row: metadata/p1 gives identifier "p1", and a pack that is not found
     * gives an empty cursor rather than an error.
     */
    private suspend fun getCursorForSingleStickerPack(uri: Uri): Cursor {
        val identifier = uri.lastPathSegment
        val stickerPackList = mutableListOf<StickerPack>()
        getStickerPackList()
            ?.find { it.identifier == identifier }
            ?.let {
                stickerPackList += it
            }
        return buildPackCursor(uri, stickerPackList)
    }

    /**
     * Returns the first pack in list order whose identifier is equal; null when none matches or
     * the data could not be read.
     */
    private suspend fun getStickerPack(identifier: String): StickerPack? {
        getStickerPackList()?.let { stickerPacks ->
            stickerPacks.forEach {
                if (it.identifier == identifier) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Values must be added in the same order as the column names. The icon column holds the tray
     * file name rather than a URI, the two store link columns repeat the holder's values on every
     * row, and the two flags are stored as 1 or 0.
     */
    private fun buildPackCursor(uri: Uri, stickerPackList: List<StickerPack>): MatrixCursor {
        val cursor = MatrixCursor(
            arrayOf(
                "sticker_pack_identifier",
                "sticker_pack_name",
                "sticker_pack_publisher",
                "sticker_pack_icon",
                "android_play_store_link",
                "ios_app_download_link",
                "sticker_pack_publisher_email",
                "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website",
                "image_data_version",
                "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"
            )
        )
        stickerPackList.forEach { stickerPack ->
            val builder = cursor.newRow()
            builder.add(stickerPack.identifier)
            builder.add(stickerPack.name)
            builder.add(stickerPack.publisher)
            builder.add(stickerPack.trayImageFile)
            builder.add(stickerPackHolder?.androidPlayStoreLink)
            builder.add(stickerPackHolder?.iosAppStoreLink)
            builder.add(stickerPack.publisherEmail)
            builder.add(stickerPack.publisherWebsite)
            builder.add(stickerPack.privacyPolicyWebsite)
            builder.add(stickerPack.licenseAgreementWebsite)
            builder.add(stickerPack.imageDataVersion)
            builder.add(if (stickerPack.avoidCache) 1 else 0)
            builder.add(if (stickerPack.animatedStickerPack) 1 else 0)
        }
        // Registers the uri so that observers of it can be notified of changes to this cursor.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    private suspend fun getPackForAllStickerPacks(uri: Uri): Cursor {
        // Stored data that is missing or cannot be read or parsed gives an empty cursor.
        return buildPackCursor(uri, getStickerPackList() ?: emptyList())
    }

    /**
     * Directory and item types embed the provider authority, while image codes map to fixed MIME
     * types: 4 is webp for stickers and 5 is png for the tray.
     */
    override fun getType(uri: Uri): String {
        val matchCode = uriMatcher.match(uri)
        return when (matchCode) {
            1 -> "vnd.android.cursor.dir/vnd.${getProviderAuthority(context!!)}.metadata"
            2 -> "vnd.android.cursor.item/vnd.${getProviderAuthority(context!!)}.metadata"
            3 -> "vnd.android.cursor.dir/vnd.${getProviderAuthority(context!!)}.stickers"
            4 -> "image/webp"
            5 -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * The requested mode is ignored; getImageAsset always opens the file with "r".
     */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        return runBlocking {
            getImageAsset(uri)
        }
    }


    /**
     * Emojis are joined with commas, so ["a","b"] becomes "a,b". The loop does not stop at the
     * first match, so every pack sharing the identifier adds its stickers, and an unknown
     * identifier gives an empty cursor.
     */
    private suspend fun getStickersForAStickerPack(uri: Uri): Cursor {
        val identifier = uri.lastPathSegment
        val matrixCursor = MatrixCursor(
            arrayOf(
                "sticker_file_name",
                "sticker_emoji"
            )
        )

        getStickerPackList()?.let { stickerPacks ->
            stickerPacks.forEach {
                if (identifier == it.identifier) {
                    for (sticker in it.stickers) {
                        matrixCursor.addRow(arrayOf(sticker.imageFile, TextUtils.join(",", sticker.emojis)))
                    }
                }
            }
        }

        matrixCursor.setNotificationUri(context!!.contentResolver, uri)
        return matrixCursor
    }

    private suspend fun getStickerPackList(): List<StickerPack>? {
        // Any read or parse failure clears the holder
        stickerPackHolder = try {
            // Only the first value emitted is used. If none is emitted, Gson receives null and
            // returns null, which leaves the holder empty.
            val prettyContent = context?.readSticker()?.firstOrNull()
            gson.fromJson(prettyContent, StickerPackHolder::class.java)
        } catch (ignore: Exception) {
            null
        }
        return stickerPackHolder?.stickerPacks
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = throw UnsupportedOperationException("Not supported")

    fun buildFileUri(context: Context, identifier: String?, trayImageFile: String): String {
        val s = File.separator
        return Uri.fromFile(File(context.filesDir.toString() + s + identifier + s + trayImageFile))
            .toString()
    }

    /**
     * Suspends until the flow emits a string that parses to a non-null holder. IOException and
     * IllegalStateException are wrapped in RuntimeException, but a flow that ends without a match
     * throws NoSuchElementException, which is not caught.
     */
    @Throws(IllegalStateException::class)
    private suspend fun readContentFile(context: Context) {
        try {
            context.readSticker().first { isStickerPackHolder(it) }
        } catch (ioe: IOException) {
            throw RuntimeException("contents.json file has some issues: " + ioe.message, ioe)
        } catch (npe: IllegalStateException) {
            throw RuntimeException("contents.json file has some issues: " + npe.message, npe)
        }
    }

    /**
     * Any Gson parse exception propagates out of this check instead of counting as false.
     */
    private fun isStickerPackHolder(prettyJSON: String): Boolean {
        return gson.fromJson(prettyJSON, StickerPackHolder::class.java) != null
    }

    companion object {
        /**
         * Held in the companion, so every provider instance in the process shares it and adds its
         * paths to it; unmatched URIs return NO_MATCH, which reaches the else branches.
         */
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    }
}
