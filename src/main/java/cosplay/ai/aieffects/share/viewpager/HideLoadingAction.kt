/*
 * Clears the loading flag when a bitmap arrives and ignores the bitmap itself. postValue allows
 * background threads.
 */
package cosplay.ai.aieffects.share.viewpager

import android.graphics.Bitmap

class HideLoadingAction(private val fragment: VideoFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.loadingState.postValue(false)
    }
}
