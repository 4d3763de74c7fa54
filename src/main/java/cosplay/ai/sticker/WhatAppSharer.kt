/*
 * Builds a WhatsApp sticker pack from a list of image URLs and registers it. onCreateSticker loads
 * each image through Glide, fits it to a square, and compresses it to a webp file in a new
 * directory under the app's files directory. It then switches to the main thread and calls
 * onCreateStickerHelper. The helper adds the pack to the JSON holder stored through readSticker
 * and writeSticker, then launches the WhatsApp enable-pack intent. getStickerPackIfExist reads the
 * same stored JSON to look up a pack by identifier.
 */
package cosplay.ai.sticker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.gson.Gson
import cosplay.ai.sticker.data.Sticker
import cosplay.ai.sticker.data.StickerPack
import cosplay.ai.sticker.data.StickerPackHolder
import cosplay.ai.sticker.extensions.readSticker
import cosplay.ai.sticker.extensions.writeSticker
import app.bitmap.BitmapSaveResult
import app.bitmap.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import whatsapp.isStickerPackWhitelisted
import whatsapp.provider
import java.io.File
import java.io.IOException

class WhatAppSharer(private val activity: Activity) {

    private val gson = Gson()

    /**
     * Holds the holder last read or written by onCreateStickerHelper; each call overwrites it, and
     * nothing else in the class reads it.
     */
    private var holder: StickerPackHolder? = null

    suspend fun onCreateSticker(
        activity: Activity,
        images: List<String>,
        prefix: String,
        name: String,
        onProgress: (Int) -> Unit
    ) {
        // The pack identifier is the prefix plus the current epoch milliseconds. The same value
        // names the pack directory and is the id sent to WhatsApp, so both stay in step.
        val identifier = "$prefix${System.currentTimeMillis()}"
        val saver = BitmapUtils(activity)
        val packDir = File(activity.filesDir, identifier)
        if (!packDir.exists()) {
            packDir.mkdirs()
        }
        // images[0] becomes the 96x96 tray icon, so an empty list throws here. Glide's
        // submit().get() blocks until the bitmap is loaded, so this function must run off the main
        // thread.
        val trayImage = BitmapUtils.fitBitmapToSquare(
            Glide.with(activity)
                .asBitmap()
                .load(images[0])
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .override(96, 96)
                .submit()
                .get()!!,
            96,
            96
        )
        val trayImageFile = File(packDir, "${System.currentTimeMillis()}.webp")
        // The tray icon is written before any sticker and uses its own size limit (409600) rather
        // than the stickers' limit (819200).
        BitmapUtils.compressToFile(saver, trayImage, trayImageFile, 409600L)
        val trayImageResult = BitmapSaveResult(trayImageFile.name)
        // Each URL is loaded again at 512x512. Sticker files are named by the current millisecond,
        // just like the tray file.
        val result = images
            .mapIndexed { i, url ->
                val bitmap = BitmapUtils.fitBitmapToSquare(
                    Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .override(512, 512)
                        .submit()
                        .get()!!,
                    512,
                    512
                )
                val file = File(packDir, "${System.currentTimeMillis()}.webp")
                BitmapUtils.compressToFile(saver, bitmap, file, 819200L)
                // Progress counts finished stickers starting at one, so three images report 1, 2,
                // then 3.
                onProgress(i + 1)
                BitmapSaveResult(file.name)
            }
        // The pack is registered and the intent started on the main thread, after every file has
        // been written.
        withContext(Dispatchers.Main) {
            onCreateStickerHelper(
                ArrayList(result.mapNotNull { it.savedName }),
                trayImageResult.savedName!!,
                identifier,
                name
            )
        }
    }

    private suspend fun onCreateStickerHelper(
        imagesPath: ArrayList<String>,
        trayImage: String,
        identifier: String,
        name: String
    ): ShareResult {
        // Every sticker gets the same single emoji.
        val stickers = imagesPath.map { Sticker(it, listOf("😊")) }
        val stickerPack = StickerPack(
            identifier,
            name,
            activity.getString(R.string.cosplay_identifier),
            trayImage,
            "1",
            true,
            activity.getString(R.string.mail_link),
            activity.getString(R.string.web_link),
            activity.getString(R.string.policy_link),
            activity.getString(R.string.terms_link),
            stickers,
            false
        )
        // No stored data yet, or data that can't be parsed, is treated as "no holder" and a fresh
        // holder holding only this pack is written; a failed read returns Error and writes nothing.
        holder = try {
            val sticker = activity.readSticker().first()
            gson.fromJson(sticker, StickerPackHolder::class.java)
        } catch (e: IOException) {
            return ShareResult.Error
        } catch (e: Exception) {
            null
        }
        if (holder != null) {
            // The pack is appended to the parsed list in place, and the whole holder is then
            // written back as JSON.
            val packs = holder!!.stickerPacks
            packs.add(stickerPack)
            holder = holder!!.copy(stickerPacks = packs)
            activity.writeSticker(gson.toJson(holder))
        } else {
            holder = StickerPackHolder(
                activity.getString(R.string.android_link),
                activity.getString(R.string.ios_link),
                arrayListOf(stickerPack)
            )
            activity.writeSticker(gson.toJson(holder))
        }

        // Ask WhatsApp to enable the pack in whichever app has not whitelisted it yet
        return try {
            // Both WhatsApp and the business package are checked for this identifier.
            val whitelistedInWhatsApp = activity.isStickerPackWhitelisted(identifier, "com.whatsapp")
            val whitelistedInBusiness = activity.isStickerPackWhitelisted(identifier, "com.whatsapp.w4b")
            // If neither app has the pack, a chooser lets the user pick one. If only one lacks it,
            // the intent targets that package directly.
            if (!whitelistedInWhatsApp && !whitelistedInBusiness) {
                activity.startActivity(
                    Intent.createChooser(
                        buildEnableIntent(identifier, name),
                        activity.getString(R.string.cosplay_identifier)
                    )
                )
                ShareResult.Success
            } else if (!whitelistedInWhatsApp) {
                activity.startActivity(
                    buildEnableIntent(identifier, name)
                        .setPackage("com.whatsapp")
                )
                ShareResult.Success
            } else if (!whitelistedInBusiness) {
                activity.startActivity(
                    buildEnableIntent(identifier, name)
                        .setPackage("com.whatsapp.w4b")
                )
                ShareResult.Success
            } else {
                // If both apps already have the pack, nothing is launched and the result is Error.
                ShareResult.Error
            }
        } catch (e: ActivityNotFoundException) {
            ShareResult.Success
        } catch (e: Exception) {
            ShareResult.Error
        }
    }

    /**
     * The authority extra comes from provider() on the application context. It tells WhatsApp
     * which content provider serves this pack's files.
     */
    private fun buildEnableIntent(identifier: String, name: String): Intent = Intent().apply {
        action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        putExtra("sticker_pack_id", identifier)
        putExtra("sticker_pack_authority", activity.applicationContext.provider())
        putExtra("sticker_pack_name", name)
    }

    suspend fun getStickerPackIfExist(identifier: String): StickerPack? {
        // Any failure to read or parse the stored JSON is treated as no stored packs, so this
        // returns null instead of throwing.
        val pack: StickerPackHolder? = try {
            val sticker = activity.readSticker().first()
            gson.fromJson(sticker, StickerPackHolder::class.java)
        } catch (e: Exception) {
            null
        }
        return pack?.stickerPacks
            ?.firstOrNull {
                // The match is exact and case-sensitive, and the first pack with that identifier
                // wins.
                it.identifier.equals(identifier, ignoreCase = false)
            }
    }

}
