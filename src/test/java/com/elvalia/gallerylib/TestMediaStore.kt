/*
 * Builds a throwaway image library for Robolectric tests. addImage draws a PNG with ImageIO,
 * writes it under root and inserts a row into an in-memory SQLite table, and Provider serves that
 * table under the MediaStore authority. The database lives in the companion object, so install
 * must run before addImage, a query or openFile, and each install replaces the table for every
 * instance. Provider answers image queries from that table and opens files by the id at the end of
 * the URI. ThumbnailShadow reads through those streams, while idle and waitUntil drive the main
 * looper so posted UI work reaches the test.
 */
package com.elvalia.gallerylib

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContentResolver
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The device's MediaStore for tests: real PNG files in a folder, indexed by a "media" provider that
 * answers the image queries the gallery makes and opens the files. ML Kit is started as its init
 * provider would start it on a device.
 */
class TestMediaStore(private val root: File) {

    /** Writes a 200 x 200 photo with [faces] skin-tone squares on blue into [folder] and indexes it. */
    fun addImage(folder: String, name: String, faces: Int, dateAdded: Long = 1_700_000_000L + count()): Uri {
        // The default dateAdded is read before this row is inserted, so with two rows already
        // stored it is 1_700_000_002, and each later image without an explicit date is newer than
        // the ones before it.
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(30, 60, 200)
        g.fillRect(0, 0, 200, 200)
        g.color = Color(220, 170, 140)
        // Squares are 55 px wide and start 65 px apart, at x = 10, 75 and 140, so up to three fit
        // in the 200 px width; a fourth would start at x = 205, outside the image.
        repeat(faces) { g.fillRect(10 + it * 65, 60, 55, 70) }
        // Each folder name becomes a subdirectory of root, and mkdirs creates it on first use; the
        // same folder and name write to the same file again.
        val file = File(root, "$folder/$name.png").apply { parentFile!!.mkdirs() }
        ImageIO.write(image, "png", file)
        // The keys are the MediaStore column names that the CREATE TABLE in install declares, and
        // insert returns the new _id primary key used for the URI.
        val id = db.insert("images", null, ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DATA, file.path)
            put(MediaStore.Images.ImageColumns.DATE_ADDED, dateAdded)
            // Images in the same folder share one bucket id because it is derived from the folder
            // name alone.
            put(MediaStore.Images.ImageColumns.BUCKET_ID, folder.hashCode().toString())
            put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, folder)
            put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
            put(MediaStore.Images.ImageColumns.SIZE, file.length())
        })
        // The URI ends with the row id, which openFile reads back as lastPathSegment.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    /**
     * Counts the rows in the shared table, so the number spans every addImage since the last
     * install.
     */
    private fun count() = db.compileStatement("SELECT COUNT(*) FROM images").simpleQueryForLong()

    /**
     * Registered by install under MediaStore.AUTHORITY, so content URIs for that authority reach
     * these methods.
     */
    class Provider : ContentProvider() {
        override fun onCreate() = true
        // Any URI with an "images" path segment reads the whole table with the caller's
        // projection, selection and sort order, with no grouping; other URIs get null.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? =
            if (uri.pathSegments.contains("images")) db.query("images", projection, selection, args, null, null, sort) else null

        // Writes through the resolver are ignored: insert returns null, and delete and update
        // report 0 rows.
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        // The requested mode is not used; the file stored in _data for the URI's id is always
        // opened read-only.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val path = db.query("images", arrayOf("_data"), "_id=?", arrayOf(uri.lastPathSegment), null, null, null)
                .use { it.moveToFirst(); it.getString(0) }
            return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        }
    }

    /** ContentResolver.loadThumbnail decodes through ImageDecoder, which Robolectric's legacy graphics lack. */
    @Implements(ContentResolver::class)
    class ThumbnailShadow : ShadowContentResolver() {
        /**
         * The ContentResolver this shadow stands for, so openInputStream still goes through
         * Provider and openFile.
         */
        @RealObject
        lateinit var resolver: ContentResolver

        @Implementation
        fun loadThumbnail(uri: Uri, size: Size, signal: CancellationSignal?): Bitmap {
            val bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            // The scale fits the image inside the requested size and never enlarges it: a 200 x
            // 200 image asked for at 100 x 150 gets min(0.5, 0.75, 1) = 0.5 and becomes 100 x 100,
            // while a 400 x 400 request keeps 200 x 200.
            val scale = minOf(size.width.toFloat() / bitmap.width, size.height.toFloat() / bitmap.height, 1f)
            return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
    }

    companion object {
        /**
         * Shared by Provider and every TestMediaStore; reading it before install throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var db: SQLiteDatabase

        /** A fresh, empty MediaStore for this test. */
        fun install(root: File): TestMediaStore {
            // A null path gives an in-memory database, so each install starts empty.
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, bucket_id TEXT, bucket_display_name TEXT, orientation INTEGER, _size INTEGER)")
            Robolectric.setupContentProvider(Provider::class.java, MediaStore.AUTHORITY)
            // ML Kit keeps one context per process, and getInstance fails until it is initialized,
            // so it is initialized only on the first install in a process.
            if (runCatching { MlKitContext.getInstance() }.isFailure) {
                MlKitContext.initialize(ApplicationProvider.getApplicationContext(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
            }
            return TestMediaStore(root)
        }

        /** Lets the main looper run what is due in the next 100 ms. */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        /** Runs the main looper (and so the UI, frames and posted results) until [done] holds. */
        fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
            // The deadline is wall-clock time. done is checked before the deadline, so a condition
            // that already holds never times out. Each pass advances the looper 20 ms and sleeps 5
            // ms so background threads can post their results.
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
        }
    }
}
