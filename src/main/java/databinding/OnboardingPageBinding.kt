/*
 * View binding of onboarding_page: the image onboarding's pager (onBoardingVP) and its continue button (continueBtn).
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import cosplay.ai.art.generator.R

/**
 * Both children are resolved by id during construction, so the wrapped root must already contain
 * them when this class is created.
 */
class OnboardingPageBinding(private val rootView: ConstraintLayout) : ViewBinding {
    val onBoardingVP: ViewPager2 = rootView.findViewById(R.id.onBoardingVP)
    val continueBtn: Button = rootView.findViewById(R.id.continueBtn)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * JvmStatic exposes inflate to Java as a static method. The root is inflated without a
         * parent and must be a ConstraintLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            OnboardingPageBinding(inflater.inflate(R.layout.onboarding_page, null, false) as ConstraintLayout)
    }
}
