/*
 * Hosts one child paywall screen chosen by the navigation argument's paywall type, then passes
 * that child's outcome back to whoever navigated here. onViewCreated builds a request from the
 * navigation arguments and the stored user identifier. It then places the matching child fragment
 * in the paywall container and registers a child result listener on an internal key. When the
 * child reports, the listener either hands over to the main activity, if the caller asked for
 * activity navigation, or republishes the outcome under the caller's own request key and pops this
 * destination. onAttach and onDestroy bracket the fragment's life: the first switches the window
 * to edge-to-edge with a black navigation bar, and the second restores the default insets, bar
 * appearance and primary color.
 */
package cosplay.ai.paywall.ui.paywallmanager

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources6.ColorIds
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallFragment
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallFragmentRequest
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallResultAction
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.base.ui.TrickyDaggerBaseFragment
import cosplay.ai.core.extensions.replaceFragment
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PurchaseType
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumablePaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.UpgradePaywallFragment
import dagger.hilt.android.AndroidEntryPoint
import paywall.TwoFrameLayoutBinding
import app.ids.StringIds
import app.ids.ViewIds
import javax.inject.Inject
import app.userprefs.UserPreferences

/**
 * Navigation destination that owns the paywall container. Hilt supplies coreSharedPref, and
 * navArgs must carry a fragmentRequest, because onViewCreated and every result listener read it.
 */
@AndroidEntryPoint
class PaywallManagerFragment :
    Hilt_PaywallManagerFragment<TwoFrameLayoutBinding>() {
    /*
        Properties
        */

    @Inject
    lateinit var coreSharedPref: UserPreferences
    /**
     * Declared as the base type but created as PaywallManagerViewModel, scoped to this fragment;
     * nothing in this file calls it directly.
     */
    override val viewModel: BaseViewModel by viewModels<PaywallManagerViewModel>()
    /**
     * Parsed lazily from this fragment's arguments on first access. fragmentRequest supplies the
     * paywall type, the ids copied into child requests, the caller's result key and the
     * shouldActivityNavigate flag.
     */
    private val navArgs by navArgs<PaywallManagerFragmentArgs>()

    /*
    Binding Operations
    */
    override fun createViewBinding(): TwoFrameLayoutBinding {
        // Inflated without a parent. The layout has to contain ViewIds.paywall_fragment_container,
        // since every child paywall is placed there.
        return TwoFrameLayoutBinding.inflate(layoutInflater)
    }

    /**
     * setFragmentResult goes through the given fragment's parent fragment manager, keyed by the
     * caller's requestKey from navArgs, with the action under
     * RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG. Every call site passes this and pops the back stack
     * right after, so the result is set before this destination leaves.
     */
    private fun sendFragmentResult(
        fragment: PaywallManagerFragment,
        action: CosplayPaywallResultAction,
    ) {
        fragment.setFragmentResult(
            requestKey = fragment.navArgs.fragmentRequest.requestKey,
            result = bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to action)
        )
    }

    /**
     * For a caller that asked for activity navigation: the paywall hands on to the main screen
     * with the link the host was started with, and its host activity finishes, whatever the result was.
     */
    private fun navigateByActivity() {
        // setClassName resolves the class by its name string within this app's context. The host
        // activity's intent data is copied over as is, and a null value leaves the new intent
        // without data.
        startActivity(Intent().setClassName(requireContext(), "cosplay.ai.art.generator.main.MainActivity").setData(requireActivity().intent.data))
        // On this path no result is sent to the caller and no back stack pop happens; finishing
        // the host activity ends the flow.
        requireActivity().finish()
    }

    /**
     * Shows the reminder-style paywall for PAYWALL_REVIEWER. It is built from the library's own
     * request type rather than CosplayPaywallRequestData and answers on its own internal key with
     * ReminderPaywallResultAction values.
     */
    private fun showReviewerPaywall(reminderPaywallProductInfo: PaywallProductInfo.ReminderPaywallProductInfo) {
        // Only the filter id, the origin's originId and the chosen product are passed; the other
        // fields of the navigation request are not used by this paywall.
        val fragmentRequest = ReminderPaywallFragmentRequest(
            navArgs.fragmentRequest.filterID,
            navArgs.fragmentRequest.paywallOrigin.originId,
            paywallProductInfo = reminderPaywallProductInfo
        )

        // replaceFragment swaps whatever child sits in the container, so a repeated view creation
        // leaves a single reviewer paywall tagged reviewerPaywallTag.
        childFragmentManager.replaceFragment(
            fragment = ReminderPaywallFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST",
                        fragmentRequest
                    )
                }
            },
            containerViewId = ViewIds.paywall_fragment_container,
            tag = "reviewerPaywallTag"
        )

        // Registered with this fragment as lifecycle owner, so results are delivered only while
        // this host is at least started, and the listener is dropped when the host is destroyed.
        // The key must match what the reminder paywall publishes.
        childFragmentManager.setFragmentResultListener(
            "INTERNAL_REQUEST_KEY_REMINDER_PAYWALL",
            this,
            {_, bundle: Bundle ->
                val reminderPaywallResultAction =
                    bundle.get("RESULT_KEY_REMINDER_PAYWALL_FRAGMENT_RESULT") as
                            ReminderPaywallResultAction
                // shouldActivityNavigate is tested first, so with it set the child's action is
                // never read. Any other ReminderPaywallResultAction value matches no branch, so
                // nothing is sent and the paywall stays.
                when{
                    navArgs.fragmentRequest.shouldActivityNavigate -> {
                        navigateByActivity()
                    }
                    reminderPaywallResultAction == ReminderPaywallResultAction.Closed -> {
                        sendFragmentResult(
                            this,
                            CosplayPaywallResultAction.Closed
                        )
                        // popBackStack removes this destination, and with it the child paywall,
                        // from the navigation stack.
                        findNavController().popBackStack()
                    }
                    reminderPaywallResultAction == ReminderPaywallResultAction.Purchased -> {
                        sendFragmentResult(
                            this,
                            CosplayPaywallResultAction.Purchased
                        )
                        findNavController().popBackStack()
                    }
                    // Restored is reported to the caller as Purchased, so the caller only ever
                    // receives Closed or Purchased from this host.
                    reminderPaywallResultAction == ReminderPaywallResultAction.Restored -> {
                        sendFragmentResult(
                            this,
                            CosplayPaywallResultAction.Purchased
                        )
                        findNavController().popBackStack()
                    }
                }
            }
        )
    }

    /**
    Lifecycle
     */
    override fun onAttach(context: Context) {
        // Runs before the view exists, so the window is edge-to-edge and the bar black before the
        // paywall first draws.
        super.onAttach(context)
        // Let the paywall draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        try {
            // Sets an opaque black navigation bar for the paywall. Any exception from here to the
            // end of the block is swallowed, which can leave the window partly styled.
            requireActivity().window.navigationBarColor = Color.parseColor("#FF000000")
            // Masking uiMode with UI_MODE_NIGHT_MASK gives YES, NO or UNDEFINED; UNDEFINED, or a
            // null anywhere in the chain, matches no branch and changes nothing.
            when (requireContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                // Dark mode gets no appearance change here, only the color set above.
                Configuration.UI_MODE_NIGHT_YES -> {}
                Configuration.UI_MODE_NIGHT_NO -> {
                    // Night mode is not active, we're using the light theme
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Passing 0 as the value with APPEARANCE_LIGHT_NAVIGATION_BARS as the mask
                        // clears only that flag, so the bar shows light icons on black. Below API
                        // 30 the appearance is left as is.
                        requireActivity().window.insetsController?.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Undoes onAttach in order: insets, then bar appearance, then color. All of this runs before
     * super.onDestroy while the activity window is still reachable.
     */
    override fun onDestroy() {
       // Outside the try, so a failure here is not swallowed.
       WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        try {
            when (requireContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> {}
                Configuration.UI_MODE_NIGHT_NO -> {
                    // Night mode is not active, we're using the light theme
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Using APPEARANCE_LIGHT_NAVIGATION_BARS as both value and mask sets that
                        // flag again, giving dark icons for the light theme's bar.
                        requireActivity().window.insetsController?.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    }
                }
            }
            // The bar is reset to colorPrimary, not to whatever color it had before onAttach; in
            // dark mode this is the only bar change on destroy.
            requireActivity().window.navigationBarColor = ContextCompat.getColor(requireContext(), ColorIds.colorPrimary)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Runs on every view creation and ignores savedInstanceState, so after recreation a new child
     * replaces the restored one and its listener is registered again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
        We are handling with respect to paywall type
         */
        when (navArgs.fragmentRequest.paywallType) {
            // Each non-reviewer branch follows the same three steps: build
            // CosplayPaywallRequestData, place the child, and listen on
            // INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL.
            PaywallType.PAYWALL_WEEKLY_YEARLY -> {
                // requestKey here is the internal key the listener below subscribes to, not the
                // caller's key. userIdentifier is read from preferences at this moment, and
                // purchaseType SUBSCRIPTION separates this request from the consumable ones.
                val request = CosplayPaywallRequestData(
                    requestKey = "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    paywallID = navArgs.fragmentRequest.paywallID,
                    paywallOrigin = navArgs.fragmentRequest.paywallOrigin,
                    paywallPathType = navArgs.fragmentRequest.paywallPathType,
                    paywallUiData = navArgs.fragmentRequest.paywallUiData,
                    filterID = navArgs.fragmentRequest.filterID,
                    paywallTestCountryPrice = navArgs.fragmentRequest.paywallTestCountryPrice,
                    userIdentifier = coreSharedPref.getUserIdentifier(),
                    purchaseType = PurchaseType.SUBSCRIPTION
                )
                // The request is stored under ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST, and
                // DefaultPaywallFragment has to read it under that same key.
                childFragmentManager.replaceFragment(
                    fragment = DefaultPaywallFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST",
                                request
                            )
                        }
                    },
                    containerViewId = ViewIds.paywall_fragment_container,
                    tag = "DEFAULT_PAYWALL_FRAGMENT_TAG"
                )

                // The listener is added after the replace transaction is queued. A result the
                // child publishes is kept by the fragment manager until a started listener for the
                // key exists.
                childFragmentManager.setFragmentResultListener(
                    "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    this,
                    { requestKey: String, bundle: Bundle ->
                        when (navArgs.fragmentRequest.shouldActivityNavigate) {
                            // With activity navigation the child's action is ignored and the host
                            // activity finishes.
                            true -> navigateByActivity()
                            false -> {
                                // The child has to put a CosplayPaywallResultAction under
                                // RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG; a missing or differently
                                // typed value makes this cast throw.
                                when (bundle.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") as CosplayPaywallResultAction) {
                                    CosplayPaywallResultAction.Closed -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Closed
                                        )
                                        // The result is set before popping so it is waiting for
                                        // the caller when the caller becomes active again.
                                        findNavController().popBackStack()
                                    }

                                    // Any action besides Closed and Purchased falls to the empty
                                    // else: nothing is forwarded and this paywall stays on screen.
                                    CosplayPaywallResultAction.Purchased -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Purchased
                                        )
                                        findNavController().popBackStack()

                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                )
            }
            PaywallType.PAYWALL_TRICKY -> {
                // Same request as the weekly/yearly branch, plus an optional bottom sheet config.
                val request = CosplayPaywallRequestData(
                    requestKey = "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    paywallID = navArgs.fragmentRequest.paywallID,
                    paywallOrigin = navArgs.fragmentRequest.paywallOrigin,
                    paywallPathType = navArgs.fragmentRequest.paywallPathType,
                    paywallUiData = navArgs.fragmentRequest.paywallUiData,
                    filterID = navArgs.fragmentRequest.filterID,
                    paywallTestCountryPrice = navArgs.fragmentRequest.paywallTestCountryPrice,
                    userIdentifier = coreSharedPref.getUserIdentifier(),
                    purchaseType = PurchaseType.SUBSCRIPTION,
                    trickyBottomSheetConfig = navArgs.fragmentRequest.trickyBottomSheetConfig?.paywallId?.let {
                        // Built only when the navigation request has a bottom sheet config with a
                        // non-null paywallId. Otherwise trickyBottomSheetConfig stays null; for
                        // example, a config whose paywallId is null gives null.
                        CosplayPaywallRequestData.TrickyBottomSheetConfig(
                            it
                        )
                    }
                )
                // Uses the same argument key as the default paywall and the same internal result
                // key, so the listener below works exactly like that branch's listener.
                childFragmentManager.replaceFragment(
                    fragment = TrickyPaywallFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST",
                                request
                            )
                        }
                    },
                    containerViewId = ViewIds.paywall_fragment_container,
                    tag = "TRICKY_PAYWALL_FRAGMENT_TAG"
                )
                childFragmentManager.setFragmentResultListener(
                    "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    this,
                    { requestKey: String, bundle: Bundle ->
                        when (navArgs.fragmentRequest.shouldActivityNavigate) {
                            // Same handling as the default paywall: activity navigation wins over
                            // the child's action.
                            true -> navigateByActivity()
                            false -> {
                                when (bundle.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") as CosplayPaywallResultAction) {
                                    CosplayPaywallResultAction.Closed -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Closed
                                        )
                                        findNavController().popBackStack()
                                    }

                                    CosplayPaywallResultAction.Purchased -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Purchased
                                        )

                                        findNavController().popBackStack()

                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                )
            }
            PaywallType.PAYWALL_UPGRADE -> {
                // Built exactly like the weekly/yearly request; only the child class and its
                // argument key differ.
                val request = CosplayPaywallRequestData(
                    requestKey = "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    paywallID = navArgs.fragmentRequest.paywallID,
                    paywallOrigin = navArgs.fragmentRequest.paywallOrigin,
                    paywallPathType = navArgs.fragmentRequest.paywallPathType,
                    paywallUiData = navArgs.fragmentRequest.paywallUiData,
                    filterID = navArgs.fragmentRequest.filterID,
                    paywallTestCountryPrice = navArgs.fragmentRequest.paywallTestCountryPrice,
                    userIdentifier = coreSharedPref.getUserIdentifier(),
                    purchaseType = PurchaseType.SUBSCRIPTION
                )
                // Stored under ARGUMENT_KEY_UPGRADE_PAYWALL_FRAGMENT_REQUEST, which
                // UpgradePaywallFragment has to read.
                childFragmentManager.replaceFragment(
                    fragment = UpgradePaywallFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "ARGUMENT_KEY_UPGRADE_PAYWALL_FRAGMENT_REQUEST",
                                request
                            )
                        }
                    },
                    containerViewId = ViewIds.paywall_fragment_container,
                    tag = "UPGRADE_PAYWALL_FRAGMENT_TAG"
                )

                childFragmentManager.setFragmentResultListener(
                    "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    this,
                    { requestKey: String, bundle: Bundle ->
                        when (navArgs.fragmentRequest.shouldActivityNavigate) {
                            true -> navigateByActivity()
                            false -> {
                                // Closed and Purchased are forwarded unchanged and pop this
                                // destination; other actions do nothing.
                                when (bundle.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") as CosplayPaywallResultAction) {
                                    CosplayPaywallResultAction.Closed -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Closed
                                        )

                                        findNavController().popBackStack()

                                    }

                                    CosplayPaywallResultAction.Purchased -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Purchased
                                        )

                                        findNavController().popBackStack()

                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                )
            }
            PaywallType.PAYWALL_CONSUMABLE -> {
                // CONSUMABLE instead of SUBSCRIPTION is the only field that differs from the
                // subscription branches.
                val request =
                    CosplayPaywallRequestData(
                        requestKey = "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                        paywallID = navArgs.fragmentRequest.paywallID,
                        paywallOrigin = navArgs.fragmentRequest.paywallOrigin,
                        paywallPathType = navArgs.fragmentRequest.paywallPathType,
                        paywallUiData = navArgs.fragmentRequest.paywallUiData,
                        filterID = navArgs.fragmentRequest.filterID,
                        paywallTestCountryPrice = navArgs.fragmentRequest.paywallTestCountryPrice,
                        userIdentifier = coreSharedPref.getUserIdentifier(),
                        purchaseType = PurchaseType.CONSUMABLE
                    )
                // Stored under ARGUMENT_KEY_CONSUMABLE_PAYWALL_FRAGMENT_REQUEST, which
                // ConsumablePaywallFragment has to read.
                childFragmentManager.replaceFragment(
                    fragment = ConsumablePaywallFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "ARGUMENT_KEY_CONSUMABLE_PAYWALL_FRAGMENT_REQUEST",
                                request
                            )
                        }
                    },
                    containerViewId = ViewIds.paywall_fragment_container,
                    tag = "CONSUMABLE_PAYWALL_FRAGMENT_TAG"
                )

                childFragmentManager.setFragmentResultListener(
                    "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    this,
                    { requestKey: String, bundle: Bundle ->
                        when (navArgs.fragmentRequest.shouldActivityNavigate) {
                            true -> navigateByActivity()
                            false -> {
                                when (bundle.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") as CosplayPaywallResultAction) {
                                    CosplayPaywallResultAction.Closed -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Closed
                                        )

                                        findNavController().popBackStack()

                                    }

                                    CosplayPaywallResultAction.Purchased -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Purchased
                                        )

                                        findNavController().popBackStack()

                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                )
            }
            PaywallType.PAYWALL_REVIEWER -> {
                // isWeeklyTrial picks the product: true uses the WEEKLY_SUB string resource and
                // false uses WEEKLY_SUB_NOT_TRIAL, both resolved with getString at this point.
                val isTrial =  navArgs.fragmentRequest.paywallUiData.isWeeklyTrial
                if (isTrial){
                    showReviewerPaywall(PaywallProductInfo.ReminderPaywallProductInfo(
                        productId = getString(StringIds.WEEKLY_SUB)))
                }else {
                    showReviewerPaywall(PaywallProductInfo.ReminderPaywallProductInfo(
                        productId = getString(StringIds.WEEKLY_SUB_NOT_TRIAL)))
                }

            }
            PaywallType.PAYWALL_CONSUMABLE_VIDEO -> {
                // Same consumable request as PAYWALL_CONSUMABLE; only the child class and argument
                // key differ.
                val request =
                    CosplayPaywallRequestData(
                        requestKey = "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                        paywallID = navArgs.fragmentRequest.paywallID,
                        paywallOrigin = navArgs.fragmentRequest.paywallOrigin,
                        paywallPathType = navArgs.fragmentRequest.paywallPathType,
                        paywallUiData = navArgs.fragmentRequest.paywallUiData,
                        filterID = navArgs.fragmentRequest.filterID,
                        paywallTestCountryPrice = navArgs.fragmentRequest.paywallTestCountryPrice,
                        userIdentifier = coreSharedPref.getUserIdentifier(),
                        purchaseType = PurchaseType.CONSUMABLE
                    )
                // Tagged CONSUMABLE_PAYWALL_FRAGMENT_TAG like the plain consumable paywall, so a
                // lookup by that tag finds whichever of the two is shown.
                childFragmentManager.replaceFragment(
                    fragment = ConsumableVideoPaywallFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "ARGUMENT_KEY_CONSUMABLE_VIDEO_PAYWALL_FRAGMENT_REQUEST",
                                request
                            )
                        }
                    },
                    containerViewId = ViewIds.paywall_fragment_container,
                    tag = "CONSUMABLE_PAYWALL_FRAGMENT_TAG"
                )

                // Listens on the shared internal key; as in the other branches, Closed and
                // Purchased both pop this destination after forwarding.
                childFragmentManager.setFragmentResultListener(
                    "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL",
                    this,
                    { requestKey: String, bundle: Bundle ->
                        when (navArgs.fragmentRequest.shouldActivityNavigate) {
                            true -> navigateByActivity()
                            false -> {
                                when (bundle.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") as CosplayPaywallResultAction) {
                                    CosplayPaywallResultAction.Closed -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Closed
                                        )

                                        findNavController().popBackStack()

                                    }

                                    CosplayPaywallResultAction.Purchased -> {
                                        sendFragmentResult(
                                            this,
                                            CosplayPaywallResultAction.Purchased
                                        )

                                        findNavController().popBackStack()

                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
