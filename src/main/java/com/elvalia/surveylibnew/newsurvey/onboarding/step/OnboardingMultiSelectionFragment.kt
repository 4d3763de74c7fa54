/*
 * Runs one multiple-choice onboarding step. It reads its step data from the fragment arguments,
 * draws one progress dash per page, lists the answers in a selection adapter, and passes each tap
 * to an OnboardingViewModel. That view model is scoped to the parent fragment, so it is shared
 * with the parent and its other children. Continue, the hint text and back press all end by
 * calling moveToNextPage on the parent OnboardingSurveyFragment: with true going forward and false
 * on back. onViewCreated must run before back presses or taps are handled, because both use the
 * lateinit viewModel.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.onboarding.OnboardingAnalytics
import com.elvalia.surveylibnew.newsurvey.onboarding.OnboardingSurveyFragment
import com.elvalia.surveylibnew.newsurvey.onboarding.OnboardingViewModel
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepMultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.MultiSelectionData
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx
import survey.ui.binding.TextListStepBinding
import ui.helpers.getParcelableCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import onboarding.selection.OnboardingSelectionAdapter
import surveylib.R

class OnboardingMultiSelectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     * The nullable getter forces every use to go through a safe call.
     */
    private var _binding: TextListStepBinding? = null
    private val binding: TextListStepBinding?
        get() = _binding

    /**
     * Lazy, so one adapter exists per fragment instance and is reused if the view is recreated.
     * Taps come back through onItemSelected.
     */
    private val onboardingSelectionAdapter: OnboardingSelectionAdapter by lazy {
        OnboardingSelectionAdapter(::onItemSelected)
    }

    /**
     * Assigned only in onViewCreated. The back callback and onItemSelected throw
     * UninitializedPropertyAccessException if they run before then.
     */
    private lateinit var viewModel: OnboardingViewModel

    /**
     * Null until onViewCreated reads the arguments. Readers fall back to an empty key or index 0.
     */
    private var stepData: OnboardingStepMultiSelectionData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started and is removed when it is destroyed. Because it is created enabled,
        // it consumes every back press in that window.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This local shadows the stepData field and reads the arguments again, so the
                    // key does not depend on the field having been set.
                    val stepData = requireArguments().getParcelableCompat(
                        "BUNDLE_ONBOARD_MULTIPLE",
                        OnboardingStepMultiSelectionData::class.java
                    )

                    // A missing step or key clears answers under the empty-string key.
                    viewModel.clearAnswers(stepData?.userPropKey.orEmpty())

                    onboardingSelectionAdapter.clearSelections()

                    // Runs in the view's lifecycle scope, so the work is cancelled if the view is
                    // destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Elvis binds tighter than ==, so this reads (index ?: 0) == 0. A null
                        // step counts as the first page. On the first page the result is executed
                        // and then the parent is still moved.
                        if (stepData?.index ?: 0 == 0) {
                            EventBox.sendEvent(
                                "onbBackToPaywall",
                                "page" to stepData?.userPropKey.orEmpty()
                            )

                            viewModel.executeResult(true)
                        }

                        (requireParentFragment() as OnboardingSurveyFragment).moveToNextPage(
                            false
                        )
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = TextListStepBinding.inflate(
            inflater, container, false
        )

        _binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the parent fragment as the owner makes all step fragments under the same parent
        // get the same view model instance, so answers and gender state persist across steps.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ViewModelProvider.Factory.from(OnboardingViewModel.initializer())
        ).get(OnboardingViewModel::class.java)

        binding?.let {
            // Only the bottom padding follows the navigation-bar inset; left, top and right are
            // kept. Returning the insets unchanged lets child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                it.root.setPadding(
                    it.root.paddingLeft,
                    it.root.paddingTop,
                    it.root.paddingRight,
                    navigationBars.bottom
                )
                insets
            }
        }

        // The "5" shown here matches the count of 5 that triggers the shake in onItemSelected.
        binding?.footerText?.text = getString(
            R.string.surveylib_continue_count_exp,
            "5"
        )

        stepData = requireArguments().getParcelableCompat(
            "BUNDLE_ONBOARD_MULTIPLE",
            OnboardingStepMultiSelectionData::class.java
        )

        stepData?.let { selectionData ->
            val maxSteps = selectionData.pageCount
            val currentStep = selectionData.index

            // index is zero-based, so index 2 with pageCount 6 displays 3 and 6.
            binding?.titleText?.text = getString(
                R.string.surveylib_step_count,
                (currentStep + 1).toString(),
                (maxSteps).toString()
            )

            binding?.subtitleText?.text = selectionData.question

            // One dash per step: the current step is an animated progress bar, earlier steps are filled
            binding?.buttonBar?.apply {
                // Clearing first means child i is always the dash just added in iteration i, which
                // the getChildAt lookup below relies on.
                removeAllViews()

                for (i in 0 until maxSteps) {
                    // The first dash has no start margin. The 8 is applied as raw pixels, while
                    // the dash width and height go through dpToPx.
                    val margin = if (i == 0) 0 else 8

                    addView(
                        when (i) {
                            // Branch order matters: the current index matches first, so the range
                            // below only catches earlier steps. With currentStep 2 and 4 pages,
                            // dashes 0 and 1 are filled, 2 is the progress bar and 3 is disabled.
                            currentStep -> {
                                (ProgressBar(
                                    requireContext(),
                                    null,
                                    android.R.attr.progressBarStyleHorizontal
                                )).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        36.dpToPx(), 4.dpToPx()
                                    ).apply {
                                        marginStart = margin
                                    }
                                    setBackgroundResource(R.drawable.surveylib_step_dash_disabled)
                                    progressDrawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.surveylib_step_dash_enabled
                                    )
                                    // Progress starts at 0 and is set to this max once the 750 ms
                                    // animation ends, filling the current dash.
                                    max = 10
                                }
                            }

                            in 0..currentStep -> {
                                View(requireContext()).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        36.dpToPx(), 4.dpToPx()
                                    ).apply {
                                        marginStart = margin
                                    }
                                    setBackgroundResource(R.drawable.surveylib_step_dash_enabled)
                                }
                            }

                            else -> {
                                View(requireContext()).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        36.dpToPx(), 4.dpToPx()
                                    ).apply {
                                        marginStart = margin
                                    }
                                    setBackgroundResource(R.drawable.surveylib_step_dash_disabled)
                                }
                            }
                        }
                    )

                    if (i == currentStep) {
                        (getChildAt(i) as? ProgressBar)?.let {
                            it.progress = 0
                            it.animate().setDuration(750)
                                .withEndAction {
                                    it.progress = it.max
                                }.start()
                        }
                    }
                }
            }

            binding?.itemList?.apply {
                adapter = onboardingSelectionAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            // Re-enables continue when the step data already reports selections. Otherwise the
            // button keeps whatever state the layout gives it.
            if (selectionData.selectedCount > 0) binding?.actionText?.isEnabled = true

            // Each answer's id is its list position as a string, and each answer is copied with
            // the gender current at this moment. Null answers submit a null list.
            onboardingSelectionAdapter.submitList(
                selectionData.answers?.mapIndexed { index, answer ->
                    MultiSelectionData(
                        id = index.toString(),
                        onboardingStepMultiSelectionAnswerData = answer.copy(
                            gender = viewModel.genderState.value
                        )
                    )
                }
            )
        }

        binding?.actionText?.setOnClickListener {
            onContinueClick(this)
        }

        // Unlike the continue button, this path sends no continue analytics before running the
        // last-page check.
        binding?.hintText?.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                onLastPageCheck()
            }
        }

        // Collection starts on each resume and is cancelled on pause. collectLatest drops
        // unfinished handling of an older gender value when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.genderState.collectLatest {
                    onboardingSelectionAdapter.selectGender(it)
                }
            }
        }
    }

    /**
     * Taps of any other item type are ignored. The view model returns a pair: the first value is
     * used as whether this item is now selected, the second as the selected count.
     */
    private fun onItemSelected(item: Any) {
        if (item is MultiSelectionData) {
            val newSelected = viewModel.changeMultiAnswersState(
                userPropKey = stepData?.userPropKey.orEmpty(),
                multipleSelection = item
            )

            // Continue stays enabled while at least one option is selected.
            binding?.actionText?.isEnabled = newSelected.second > 0

            onboardingSelectionAdapter.updateOptionSelections(
                selected = newSelected.first,
                genderTypeData = item
            )

            // Selection limit reached: shake the hint
            if (!newSelected.first && newSelected.second == 5)
                binding?.footerText?.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
                )
        }
    }

    companion object {
        /**
         * Takes the fragment explicitly because companion members have no instance. The private
         * instance members it uses are reachable since it is declared inside the class.
         */
        private fun onContinueClick(fragment: OnboardingMultiSelectionFragment) {
            // The first value of the returned pair is sent as the answer index, the second as the
            // answer.
            val answers = fragment.viewModel.retrieveSelectedItems(
                fragment.stepData?.userPropKey.orEmpty()
            )

            OnboardingAnalytics.sendOnboardingContinueWithList(
                answer = answers.second,
                answerIndex = answers.first,
                questionId = fragment.stepData?.userPropKey.orEmpty(),
                questionIndex = (fragment.stepData?.index ?: 0) + 1,
                continueType = "buttonClick"
            )

            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.onLastPageCheck()
            }
        }
    }

    /**
     * The last page is reached when index + 1 equals pageCount, for example index 4 of 5 pages. A
     * null step gives 1 == 0 and never counts as last. The parent is moved forward in every case.
     */
    private suspend fun onLastPageCheck() {
        if ((stepData?.index ?: 0) + 1 == (stepData?.pageCount ?: 0)) {
            OnboardingAnalytics.sendOnboardingComplete()

            viewModel.executeResult(
                isEnabled = false
            )
        }

        (requireParentFragment() as OnboardingSurveyFragment).moveToNextPage(
            true
        )
    }
}
