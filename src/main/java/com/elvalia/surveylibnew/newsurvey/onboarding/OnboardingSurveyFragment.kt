/*
 * Hosts an onboarding flow in a ViewPager2: a welcome page first, then one page for each single-
 * or multi-selection step that the view model supplies. Swiping is off, so the page changes only
 * through moveToNextPage. That method keeps currentPage, and uses isLtr (set in onViewCreated) to
 * choose between an animated move and a plain one. Past the last page, or when asked not to
 * advance, onBoardingCompleted sends the OnboardingSurveyFragmentData from the arguments as a
 * fragment result. While the fragment is attached, the navigation bar gets a dark colour, and it
 * is set back on detach.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.AccelerateDecelerateInterpolator
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepMultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepSingleSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingSurveyFragmentData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.OnboardingMultiSelectionFragment
import com.elvalia.surveylibnew.newsurvey.onboarding.step.OnboardingSingleSelectionFragment
import com.elvalia.surveylibnew.newsurvey.onboarding.welcome.OnboardingWelcomeFragment
import com.elvalia.surveylibnew.newsurvey.util.extensions.PagerAnimatorListener
import com.elvalia.surveylibnew.newsurvey.util.extensions.PagerUpdateListener
import fragment.pager.FragmentListAdapter
import ui.helpers.getParcelableCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import res.R
import survey.ui.binding.ViewPagerStepBinding
import java.lang.ref.WeakReference
import java.util.Locale
import app.dialog.waiting.LoadingDialog

class OnboardingSurveyFragment : Fragment() {

    companion object {
        /**
         * Index of the welcome page; analytics events report pages counted from one, so this page
         * is logged as 1.
         */
        const val START_PAGE = 0
    }

    /**
     * Assigned in onViewCreated; calling moveToNextPage before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OnboardingViewModel

    /**
     * Cleared in onDestroyView; every later use goes through ?., so pager calls made after the
     * view is gone do nothing.
     */
    private var binding: ViewPagerStepBinding? = null
    /**
     * Logical page index. On the LTR path it is raised before the scroll animation ends, so it can
     * be ahead of the pager's currentItem.
     */
    private var currentPage = START_PAGE
    /**
     * Stays false until onViewCreated reads the locale.
     */
    private var isLtr = false

    /**
     * Sets a fixed black navigation bar. In the light theme on API 30 and above,
     * setSystemBarsAppearance(0, mask) also clears the light-navigation-bar flag so the bar icons
     * draw light. Any exception is swallowed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            requireActivity().window.apply {
                navigationBarColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.surveylib_blackStatic
                )
                // If resources or configuration is null, this is null and the equality check
                // fails, so the appearance is left unchanged.
                val nightMode =
                    requireContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                // Only the light theme changes the system bar appearance
                if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        insetsController?.apply {
                            setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            //ignored
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Mirrors onAttach. In the light theme it sets the light-navigation-bar flag again (value
     * equals mask) and gives the bar colorPrimary, all before super.onDetach.
     */
    override fun onDetach() {
        try {

            requireActivity().window.apply {
                val nightMode =
                    requireContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                // Only the light theme changes the system bar appearance
                if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        insetsController?.apply {
                            setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                            )
                        }
                    }
                }
                navigationBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            }
        } catch (exception: Exception) {
            //ignored
        }
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params do not come from the container; the
        // binding keeps a hold on the root until onDestroyView.
        val view = layoutInflater.inflate(
            R.layout.fragment_onboarding_survey,
            null,
            false
        )
        val viewPagerAdapterBinding = ViewPagerStepBinding.bind(
            view
        )
        binding = viewPagerAdapterBinding
        return viewPagerAdapterBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does, not the activity.
        val viewModelFactory =
            ViewModelProvider.Factory.from(OnboardingViewModel.initializer())
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[OnboardingViewModel::class.java]

        //Logs
        val page = currentPage.plus(1)
        EventBox.sendEvent(
            "onbView",
            "page" to page,
        )

        // The direction comes from the default locale, not from the view's resolved layout
        // direction.
        val locale = Locale.getDefault()
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        isLtr = layoutDirection == View.LAYOUT_DIRECTION_LTR

        EventBox.sendEvent("onbOpen")

        setViewPagerAdapter()

    }

    /**
     * Runs in the view lifecycle scope, so the job is cancelled when the view is destroyed. It
     * returns without doing anything if the binding is already null.
     */
    private fun setViewPagerAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            val vpMain = binding?.pager ?: return@launch

            vpMain.run {
                // Keeps one page on each side of the current page created.
                offscreenPageLimit = 1

                // Adapter and Fragments list
                val onboardAdapter =
                    FragmentListAdapter(
                        childFragmentManager,
                        lifecycle
                    )

                // Welcome page
                onboardAdapter.run {
                    // Added first so that it sits at index START_PAGE; the step at position i in
                    // the list becomes page i + 1.
                    val welcomeFragment = OnboardingWelcomeFragment()
                    addFragment(
                        welcomeFragment
                    )
                }


                //Onboarding steps
                val onboardingSteps = viewModel.getOnboardingList(requireContext())


                // Pages follow list order. An item of any other type matches no branch and gets no
                // page.
                onboardingSteps?.selectionList?.forEach {
                    when (it) {
                        is OnboardingStepSingleSelectionData -> {
                            val singleSelectionFragment = OnboardingSingleSelectionFragment()
                            val bundle = Bundle().apply {
                                // The single and multi pages read their data under different
                                // bundle keys.
                                putParcelable("BUNDLE_ONBOARDING_SINGLE", it)
                            }
                            singleSelectionFragment.arguments = bundle
                            onboardAdapter.addFragment(
                                singleSelectionFragment
                            )
                        }
                        is OnboardingStepMultiSelectionData -> {
                            val multiSelectionFragment = OnboardingMultiSelectionFragment()
                            val bundle = Bundle().apply {
                                putParcelable("BUNDLE_ONBOARD_MULTIPLE", it)
                            }
                            multiSelectionFragment.arguments = bundle
                            onboardAdapter.addFragment(
                                multiSelectionFragment
                            )
                        }
                    }
                }

                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = onboardAdapter
                // Swiping is off, so the pager moves only through moveToNextPage.
                isUserInputEnabled = false
            }



        }
    }

    /**
     * With isNextPage false it finishes at once. Otherwise it finishes when currentPage equals
     * getLastPageIndex(), or else advances one page. For example, if the last index is 2, a call
     * at page 1 logs page 3 and moves to 2, and the next call finishes.
     */
    fun moveToNextPage(isNextPage: Boolean) {
        if (isNextPage) {
            if (currentPage == viewModel.getLastPageIndex()) {
                onBoardingCompleted()
            } else {
                val page = currentPage.plus(1)
                EventBox.sendEvent(
                    "onbView",
                    "page" to page,
                )
                if (isLtr) {
                    //Control is LTR:
                    binding?.pager?.let { viewPager ->
                        val animationWidth = viewPager.width * ((currentPage + 1) - viewPager.currentItem)
                        val animator: ValueAnimator =
                            ValueAnimator.ofInt(0, animationWidth).apply {
                                // The IntRef gives the update listener an int it can change
                                // between animation frames.
                                val prevDx = Ref.IntRef()
                                addUpdateListener(
                                    PagerUpdateListener(
                                        prevDx,
                                        viewPager
                                    )
                                )
                                addListener(
                                    PagerAnimatorListener(viewPager)
                                )
                                interpolator =
                                    AccelerateDecelerateInterpolator()
                                duration = 500
                            }
                        // Raised before start, so a second call during the animation targets the
                        // page after this one.
                        currentPage += 1
                        animator.start()
                    }
                } else {
                    //RTL:
                    binding?.pager?.setCurrentItem(++currentPage)
                }
            }
        } else {
            onBoardingCompleted()
        }
    }

    /**
     * On API 26 and above, it shows a loading dialog, sends the result after 2500 ms and dismisses
     * the dialog after 3000 ms or on activity destroy. Below API 26, it sends the result at once.
     * Every exception is swallowed, and in that case no result is sent.
     */
    private fun onBoardingCompleted() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val activity: FragmentActivity = requireActivity()
                    val weakReferenceActivity = WeakReference(activity)
                    // Captured now, because reading parentFragmentManager inside the delayed
                    // runnable would throw if the fragment had been detached by then.
                    val fragmentManager = parentFragmentManager

                    val loadingDialog = LoadingDialog(activity)

                    loadingDialog.dialog.show()
                    // Dismisses the dialog if the activity is destroyed before the 3000 ms timer
                    // fires.
                    activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            loadingDialog.dialog.dismiss()
                        }
                    })

                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        try {

                            // Dismisses only while the weakly held activity has not been
                            // collected.
                            if (weakReferenceActivity.get() != null) {
                                loadingDialog.dialog.dismiss()
                            }

                        } catch (exception: Exception) {
                            //ignored
                        }
                    }, 3000)

                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            // Arguments are read when the runnable fires. If the entry is missing,
                            // !! throws, the exception is caught, and no result is sent.
                            val resultData = arguments?.getParcelableCompat(
                                "ONBOARDING_SURVEY_PAYWALL_RESULT_REQUEST",
                                OnboardingSurveyFragmentData::class.java
                            )!!
                            // The request key comes from the data itself, and the same object goes
                            // back under ONBOARDING_SURVEY_PAYWALL_RESULT_ARG, 500 ms before the
                            // dialog's timed dismissal.
                            fragmentManager.setFragmentResult(
                                resultData.requestKey, bundleOf(
                                    Pair(
                                        "ONBOARDING_SURVEY_PAYWALL_RESULT_ARG",
                                        resultData
                                    )
                                )
                            )
                        } catch (exception: Exception) {
                            //ignored
                        }
                    }, 2500)
                } else {
                    val resultData = arguments?.getParcelableCompat(
                        "ONBOARDING_SURVEY_PAYWALL_RESULT_REQUEST",
                        OnboardingSurveyFragmentData::class.java
                    )!!
                    setFragmentResult(
                        resultData.requestKey, bundleOf(
                            Pair(
                                "ONBOARDING_SURVEY_PAYWALL_RESULT_ARG",
                                resultData
                            )
                        )
                    )
                }
            } catch (exception: Exception) {
                //ignored
            }
        }
    }

}
