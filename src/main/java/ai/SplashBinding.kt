/*
 * View binding of fragment_splash: the root frame and its Lottie animation (bgGif).
 */
package ai

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

class SplashBinding(private val rootView: FrameLayout, val bgGif: LottieAnimationView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
