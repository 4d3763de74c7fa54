/*
 * View binding of fragment_onboarding_manager: a frame that holds the survey (onboarding_fragment_container).
 */
package ai

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/**
 * Holds only the root frame; no child view is looked up here.
 */
class FragmentOnboardingManagerBinding(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates with no parent and unattached, so the caller attaches the root; a root that
         * isn't a FrameLayout fails the cast.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentOnboardingManagerBinding(inflater.inflate(R.layout.fragment_onboarding_manager, null, false) as FrameLayout)
    }
}
