/*
 * Redraws the fragment's preview whenever a bitmap is delivered, without using the bitmap.
 */
package cosplay.ai.aieffects.share.viewpager

import android.graphics.Bitmap

class RefreshPreviewOnBitmap(private val fragment: VideoFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.refreshPreview()
    }
}
