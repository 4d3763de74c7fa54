package blur

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a loaded image for the "see all" tiles: the bitmap is shrunk by the sample factor
 * (8 when none is given) and drawn back at full size with filtering, which smears its detail.
 */
class BlurBitmapTransformation(private val sampling: Int?) : BitmapTransformation() {

    private val factor get() = sampling ?: 8

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            maxOf(1, toTransform.width / factor),
            maxOf(1, toTransform.height / factor),
            true
        )
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur.BlurBitmapTransformation$factor".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurBitmapTransformation && other.factor == factor

    override fun hashCode() = javaClass.name.hashCode() + factor
}
