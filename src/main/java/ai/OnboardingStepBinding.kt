/*
 * View binding of onboarding_step: one onboarding page, its image and text (exp) inside container.
 */
package ai

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/**
 * Children are looked up once, at construction.
 */
class OnboardingStepBinding(private val rootView: FrameLayout) : ViewBinding {
    /**
     * A missing id makes findViewById return null, which fails construction with a null-check
     * exception since these properties are non-null.
     */
    val container: ConstraintLayout = rootView.findViewById(R.id.container)
    val image: ImageView = rootView.findViewById(R.id.image)
    val exp: TextView = rootView.findViewById(R.id.exp)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates with no parent and unattached, so the caller must add the root, which has to be
         * a FrameLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            OnboardingStepBinding(inflater.inflate(R.layout.onboarding_step, null, false) as FrameLayout)
    }
}
