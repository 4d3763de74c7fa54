/*
 * Shows one onboarding step, an image loaded with Glide and a line of text, from the
 * OnboardingStepData that newInstance stores in the arguments. onCreateView inflates the binding
 * that onViewCreated then fills, and onViewCreated also attaches an OnboardingInsetsListener to
 * the root view. A back-press callback registered in onAttach logs the onboarding event through
 * the view model and, when the parent fragment is an OnboardingFragment, asks it to finish
 * onboarding.
 */
package cosplay.ai.art.generator.onboarding

import ai.OnboardingStepBinding
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import cosplay.ai.art.generator.onboarding.model.OnboardingStepData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingStepFragment : Hilt_OnboardingStepFragment() {
    private var binding: OnboardingStepBinding? = null
    private val viewModel: OnboardingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingStepBinding.inflate(inflater)
        return binding!!.root
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Above API 33 the step data is read through OnboardingBundleKt; at 33 and below it is
        // read with the untyped getParcelable under the same key that newInstance writes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // requireArguments throws if no arguments bundle was set. If the bundle holds no step
            // data, the image and text are left unset.
            OnboardingBundleKt.getOnboardingStepData(requireArguments())?.let { onboardingStepData ->
                binding?.image?.let {
                    Glide.with(requireContext()).load(onboardingStepData.resource).into(it)
                }

                binding?.exp?.text = onboardingStepData.text
            }
        } else {
            requireArguments().getParcelable<OnboardingStepData>("BUNDLE_ONBOARD")?.let { onboardingStepData ->
                binding?.image?.let {
                    Glide.with(requireContext()).load(onboardingStepData.resource).into(it)
                }

                binding?.exp?.text = onboardingStepData.text
            }
        }
        // The insets listener is only attached when the binding exists.
        binding?.let { binding ->
            ViewCompat.setOnApplyWindowInsetsListener(view, OnboardingInsetsListener(binding))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner removes the callback when the fragment is destroyed.
        // Because it is created enabled, it takes the back press instead of letting the activity
        // handle it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.analytics.logEventBreakOnb()
                try {
                    // requireParentFragment throws when the fragment has no parent fragment. That
                    // exception is swallowed, so back then only logs the event.
                    requireParentFragment().let {
                        when (it) {
                            is OnboardingFragment -> {
                                it.onBoardingCompleted()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        })
    }

    companion object Factory {
        const val DEFAULT_POSITION = 0

        /**
         * Builders and the step display share the "BUNDLE_ONBOARD" key, so it must match the key
         * read in onViewCreated.
         */
        fun newInstance(onboardingStepData: OnboardingStepData) = OnboardingStepFragment().apply {
            arguments = Bundle().apply {
                putParcelable("BUNDLE_ONBOARD", onboardingStepData)
            }
        }
    }
}
