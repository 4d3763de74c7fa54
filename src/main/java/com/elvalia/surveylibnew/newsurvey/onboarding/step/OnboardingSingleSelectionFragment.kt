/*
 * Shows one onboarding step where the user picks a single answer, with a step counter, the
 * question and a row of dash indicators for progress. The step data comes from the arguments
 * bundle, and the OnboardingViewModel is scoped to the parent fragment, so answers and gender
 * state are shared with the other steps. Taps go through onItemSelected, which marks one answer,
 * stores it in the view model and enables the footer. The footer and hint buttons send analytics
 * and ask the parent OnboardingSurveyFragment to move forward, while back clears this step's
 * answers and moves back.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step

import onboarding.selection.OnboardingSelectionAdapter
import analytics.onboarding.OnboardingAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import ui.helpers.getParcelableCompat
import com.elvalia.surveylibnew.R
import com.elvalia.surveylibnew.newsurvey.onboarding.OnboardingSurveyFragment
import com.elvalia.surveylibnew.newsurvey.onboarding.OnboardingViewModel
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepSingleSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.SingleSelectionData
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx
import survey.ui.binding.RecyclerStepBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

class OnboardingSingleSelectionFragment : Fragment() {

    /**
     * Built lazily so the back callback and onViewCreated share one adapter, whose item clicks are
     * routed to onItemSelected.
     */
    private val onboardingSelectionAdapter: OnboardingSelectionAdapter by lazy {
        OnboardingSelectionAdapter(
            ::onItemSelected
        )
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views between
     * those calls; every use goes through a safe call.
     */
    private var binding: RecyclerStepBinding? = null

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    internal lateinit var viewModel: OnboardingViewModel

    private var stepData: OnboardingStepSingleSelectionData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so this step takes over the back press instead of the activity's
        // default handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Read straight from the arguments rather than from stepData.
                val stepSingleData =
                    requireArguments().getParcelableCompat(
                        "BUNDLE_ONBOARDING_SINGLE",
                        OnboardingStepSingleSelectionData::class.java
                    )
                // The answer is dropped from the view model and from the list, so returning to
                // this step starts with nothing selected.
                viewModel.clearAnswers(stepSingleData?.userPropKey.orEmpty())
                onboardingSelectionAdapter.clearSelections()

                viewLifecycleOwner.lifecycleScope.launch {
                    // A missing step counts as index 0, so leaving the first step (or a step with
                    // no data) sends the back-to-paywall event and calls executeResult(true)
                    // before the page moves back.
                    if ((stepSingleData?.index ?: 0) == DEFAULT_POSITION) {
                        EventBox.sendEvent(
                            "onbBackToPaywall",
                            "page" to stepSingleData?.userPropKey.orEmpty()
                        )
                        viewModel.executeResult(true)
                    }

                    (requireParentFragment() as OnboardingSurveyFragment).moveToNextPage(false)
                }
            }
        }

        // Registered with this fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_onboarding_step_single, container, false)
        binding = RecyclerStepBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the parent fragment, so every step page gets the same view model instance.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ViewModelProvider.Factory.from(OnboardingViewModel.initializer()),
        )[OnboardingViewModel::class.java]

        // Pads the root top by the status bar height and bottom by the navigation bar height,
        // keeping its side padding, and returns the insets so child views still receive them.
        binding?.let { stepBinding ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                stepBinding.root.setPadding(
                    stepBinding.root.paddingLeft,
                    statusBars.top,
                    stepBinding.root.paddingRight,
                    navigationBars.bottom
                )
                insets
            }
        }

        val arguments = requireArguments()
        stepData =
            arguments.getParcelableCompat(
                "BUNDLE_ONBOARDING_SINGLE",
                OnboardingStepSingleSelectionData::class.java
            )

        // Nothing is bound when the arguments hold no step data, though the button listeners below
        // are still set.
        stepData?.let { single ->
            val pageCount: Int = single.pageCount
            val currentPageIndex: Int = single.index

            //bind text
            binding?.titleText?.text =
                getString(R.string.surveylib_step_count, (currentPageIndex + 1).toString(), pageCount.toString())
            binding?.subtitleText?.text = single.question

            // Empties the row so it ends up with exactly pageCount indicators.
            binding?.buttonBar?.removeAllViews()

            //generate page indicator view
            for (i in 0 until pageCount) {

                // Only the current page gets an animated ProgressBar; earlier pages get a filled
                // dash and later ones an empty dash. With 4 pages and index 1 the row is enabled,
                // progress bar, disabled, disabled.
                val line = if (i == currentPageIndex) {
                    ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal)
                        .apply {
                            layoutParams =
                                LinearLayout.LayoutParams(36.dpToPx(), 4.dpToPx()).apply {
                                    marginStart = if (i == 0) 0 else 8
                                }

                            setBackgroundResource(R.drawable.surveylib_step_dash_disabled)
                            progressDrawable =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.surveylib_step_dash_enabled
                                )
                            // Progress runs from 0 to this max of 10.
                            max = 10
                        }
                } else {
                    View(requireContext()).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(36.dpToPx(), 4.dpToPx()).apply {
                                marginStart = if (i == 0) 0 else 8
                            }

                        setBackgroundResource(
                            if (i < currentPageIndex) {
                                R.drawable.surveylib_step_dash_enabled
                            } else {
                                R.drawable.surveylib_step_dash_disabled
                            }
                        )
                    }
                }

                binding?.buttonBar?.addView(line)

                if (i == currentPageIndex) {
                    // The cast only succeeds for the current page, which is the one built as a
                    // ProgressBar above.
                    val lineProgress = line as? ProgressBar
                    lineProgress?.apply {
                        progress = 0
                        // Starts empty and hands the bar to ProgressBarRunnable once the 750 ms
                        // animation ends.
                        animate()
                            .setDuration(750L)
                            .withEndAction(ProgressBarRunnable(this))
                            .start()
                    }
                }
            }

            binding?.itemList?.adapter = onboardingSelectionAdapter
            binding?.itemList?.layoutManager = LinearLayoutManager(requireContext())

            // Each answer is copied with its position as the id ("0", "1", ...) and the gender
            // currently in the view model; a null answer list gives a null list to submitList.
            val adapterItemList = single.answers?.withIndex()?.map { item: IndexedValue<OnboardingStepSingleSelectionData.OnboardingStepSingleSelectionAnswerData> ->

                if (item.value.selected) {
                    // A preselected answer enables the footer at once, so the user can continue
                    // without tapping again.
                    binding?.footerText?.isEnabled = true
                }

                SingleSelectionData(
                    id = item.index.toString(),
                    onboardingStepSingleSelectionAnswerData = OnboardingStepSingleSelectionData.OnboardingStepSingleSelectionAnswerData(
                        icon = item.value.icon,
                        femaleIcon = item.value.femaleIcon,
                        maleIcon = item.value.maleIcon,
                        selected = item.value.selected,
                        answer = item.value.answer,
                        userPropValue = item.value.userPropValue,
                        gender = viewModel.genderState.value
                    )
                )
            }

            onboardingSelectionAdapter.submitList(adapterItemList)
        }

        binding?.footerText?.setOnClickListener {
            // Pair of the selected answer's index and its user property value
            val selectedAnswer = viewModel.getSelectedAnswer(stepData?.userPropKey.orEmpty())

            viewModel.updateGender(stepData?.userPropKey.orEmpty(), selectedAnswer?.second)

            OnboardingAnalytics.sendOnboardingContinue(
                (stepData?.index ?: 0) + 1,
                selectedAnswer?.second,
                ((selectedAnswer?.first ?: 0) + 1).toString(),
                stepData?.userPropKey.orEmpty(),
                "buttonClick"
            )

            viewLifecycleOwner.lifecycleScope.launch {
                // This step is the last when its one-based number equals pageCount, for example
                // index 3 of 4; executeResult(false) runs before the move forward.
                if ((stepData?.index ?: 0) + 1 == (stepData?.pageCount ?: 0)) {
                    OnboardingAnalytics.sendOnboardingComplete()
                    viewModel.executeResult(false)
                }

                (requireParentFragment() as OnboardingSurveyFragment).moveToNextPage(true)
            }
        }

        binding?.hintText?.setOnClickListener {
            // Read before the selections are cleared, or it would always be -1. It is reported
            // one-based, like Continue, and stays -1 when nothing is selected.
            val position =
                onboardingSelectionAdapter.currentList.indexOfFirst { it is SingleSelectionData && it.onboardingStepSingleSelectionAnswerData.selected }
            // Unlike Continue, this clears the answer and sends the question text where Continue
            // sends the answer value.
            viewModel.clearAnswers(stepData?.userPropKey.orEmpty())
            onboardingSelectionAdapter.clearSelections()

            OnboardingAnalytics.sendOnboardingContinue(
                (stepData?.index ?: 0) + 1,
                binding?.subtitleText?.text.toString(),
                (if (position >= 0) position + 1 else position).toString(),
                stepData?.userPropKey.orEmpty(),
                "buttonClick"
            )

            viewLifecycleOwner.lifecycleScope.launch {
                if ((stepData?.index ?: 0) + 1 == (stepData?.pageCount ?: 0)) {
                    OnboardingAnalytics.sendOnboardingComplete()
                    viewModel.executeResult(false)
                }

                (requireParentFragment() as OnboardingSurveyFragment).moveToNextPage(true)
            }
        }

        // Collection starts each time the view reaches RESUMED and is cancelled when it leaves it,
        // and collectLatest drops an unfinished call when a newer gender arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.genderState.collectLatest { genderType ->
                    onboardingSelectionAdapter.selectGender(genderType)
                }
            }
        }
    }

    /**
     * Listener for single selection question click
     */
    private fun onItemSelected(item: Any) {
        // Other item types are ignored, and nothing is sent to the view model for them.
        if (item is SingleSelectionData) {
            val currentList = onboardingSelectionAdapter.currentList

            // Data is changed in place and each changed row is refreshed with a payload. If "0" is
            // selected and "2" is tapped, row 0 is cleared and row 2 is marked, leaving one
            // selected item. Tapping the selected row marks it again.
            currentList.forEachIndexed { index, baseAdapterData ->
                when {
                    item.id != baseAdapterData.id && baseAdapterData is SingleSelectionData && baseAdapterData.onboardingStepSingleSelectionAnswerData.selected -> {
                        baseAdapterData.onboardingStepSingleSelectionAnswerData.selected = false
                        onboardingSelectionAdapter.notifyItemChanged(index, baseAdapterData)
                    }

                    item.id == baseAdapterData.id && baseAdapterData is SingleSelectionData -> {
                        baseAdapterData.onboardingStepSingleSelectionAnswerData.selected = true
                        onboardingSelectionAdapter.notifyItemChanged(index, baseAdapterData)
                    }
                }
            }

            // Stored under the step's user property key, or an empty key when there is no step
            // data.
            viewModel.setSelectionData(
                stepData?.userPropKey.orEmpty(),
                item
            )

            // Once any answer is chosen the footer stays enabled for this view.
            binding?.footerText?.isEnabled = true
        }
    }

    companion object {
        /**
         * Index of the first step, where back also goes to the paywall.
         */
        private const val DEFAULT_POSITION = 0
    }
}
