/*
 * View binding of activity_splash: the NavHost container (containerSplash) of the splash graph.
 */
package cosplay.ai.art.generator.databinding

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/**
 * The layout's root is the FragmentContainerView itself, so the binding holds only that view.
 */
class ActivitySplashBinding(private val rootView: FragmentContainerView) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        /**
         * Inflates with no parent and does not attach, so the caller must set the root as content;
         * the cast throws if the layout's root changes type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false) as FragmentContainerView)
    }
}
