/*
 * Navigation arguments for the share screen, read from a fragment's argument bundle.
 */
package cosplay.ai.aiavatars.videoshare

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoShareFragmentArgs(
    val url: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoShareFragmentArgs {
            bundle.classLoader = VideoShareFragmentArgs::class.java.classLoader

            // The key must exist, but its value may be null. A bundle with url=null gives args
            // whose url is null, while a bundle without the key throws IllegalArgumentException.
            val url= if (bundle.containsKey("url")) {
                bundle.getString("url")
            } else throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")

            return VideoShareFragmentArgs(url)
        }
    }
}
