/*
 * Builds the settings screen from a toolbar, two fixed lists of rows, the app version label and an
 * upgrade banner, and handles taps on them. Both list adapters send taps to settingClicked. It
 * logs the tap, then uses the row's SettingsEvent subtype to open a share sheet, the store page,
 * an email draft with diagnostic fields, a feedback dialog or a web view. The banner's visibility
 * follows viewModel.proStateFlow while the view is started, and its button navigates to a paywall
 * request chosen by UserPreferences.isEnabled(). connectionDialog and coreSharedPref are exposed
 * so the PerformRub action classes in this package can show dialogs and write preferences through
 * this fragment.
 */
package cosplay.ai.settings.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.StringResources
import com.elvalia.payboxlib.PayBoxInstance
import com.uxcam.UXCam
import cosplay.ai.core.extensions.getAppVersion
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.settings.ui.adapter.SettingsData
import cosplay.ai.settings.ui.adapter.SettingsEvent
import cosplay.ai.uimodule.banner.ProgressBannerData
import cosplay.ai.uimodule.extensions.hideBanner
import cosplay.ai.uimodule.extensions.showBanner
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentSettingsBinding
import dialogs.ConnectionDialog
import app.resources6.DrawableIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.settings.adapter.SettingsListAdapter
import net.elvalia.analyticslib.eventbox.EventBox
import app.userprefs.UserPreferences
import app.resources.StringResources as SettingsStrings
import app.resources2.ViewIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsViewModel, FragmentSettingsBinding>() {

    /**
     * The view model is scoped to this fragment, created on first access and kept across
     * configuration changes.
     */
    override val viewModel: SettingsViewModel by viewModels()

    /**
     * This is internal so the action classes in this module can replace and dismiss the dialog;
     * they null it after dismissing.
     */
    internal var connectionDialog: ConnectionDialog? = null

    /**
     * Each list needs its own adapter instance, but both route taps to the same handler. Because
     * the adapter is lazy on the fragment, it outlives a recreated view and is reattached in
     * onViewCreated.
     */
    private val settingsListAdapter1 by lazy {
        SettingsListAdapter(::settingClicked)
    }

    private val settingsListAdapter2 by lazy {
        SettingsListAdapter(::settingClicked)
    }

    @Inject
    lateinit var coreSharedPref: UserPreferences

    /**
     * Inflated without a parent, so the base class supplies the view binding used through
     * viewBinding.
     */
    override fun createViewBinding() = FragmentSettingsBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back to this screen logs "settingsOpen"
        // again.
        viewModel.settingsEventTracker.eventProvider.logEvent(null, "settingsOpen")

        // viewBinding is nullable, so every UI step is skipped silently if the view is gone.
        viewBinding?.customToolbar?.setToolbar(
            StandardToolbarData(
                title = getString(StringResources.settings),
                isTitleCenter = true,
                leftIconResourceId = DrawableIds.ic_close_circle_android,
                textAnimationEnabled = true,
                toolbarLeftIconClick = toolbarListener,
            ),
        )

        viewBinding?.settingsList1?.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            // Fixed size is safe here because the lists are submitted once and never change
            // length.
            setHasFixedSize(true)
            adapter = settingsListAdapter1

            // Row ids only need to be unique within one adapter, which is why the second list
            // reuses "0" to "2". The SettingsEvent subtype in text, not the id, decides the branch
            // in settingClicked, and only the last row turns off isBottomDashed.
            settingsListAdapter1.submitList(
                listOf(
                    SettingsData(
                        id = "0",
                        text = SettingsEvent.Share(StringResources.share_cosplay_app),
                        isBottomDashed = true,
                    ),
                    SettingsData(
                        id = "1",
                        text = SettingsEvent.Rate(StringResources.rate_store),
                        isBottomDashed = true,
                    ),
                    SettingsData(
                        id = "2",
                        text = SettingsEvent.Terms(StringResources.term_of_use),
                        isBottomDashed = true,
                    ),
                    SettingsData(
                        id = "3",
                        text = SettingsEvent.Policy(StringResources.privacy_policy),
                        isBottomDashed = false,
                    ),
                ),
            )
        }

        viewBinding?.settingsList2?.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = settingsListAdapter2

            settingsListAdapter2.submitList(
                listOf(
                    SettingsData(
                        id = "0",
                        text = SettingsEvent.Support(StringResources.support),
                        isBottomDashed = true,
                    ),
                    SettingsData(
                        id = "1",
                        text = SettingsEvent.Feedback(StringResources.feedback_suggest),
                        isBottomDashed = true,
                    ),
                    SettingsData(
                        id = "2",
                        text = SettingsEvent.Faq(StringResources.faq),
                        isBottomDashed = false,
                    ),
                ),
            )
        }
	
        // This label is later overwritten with an added restart note by the PerformRub actions.
        viewBinding?.version?.text =
            getString(StringResources.version, requireActivity().getAppVersion())

        // The callback builds the paywall request at tap time, so isEnabled() is read when the
        // button is pressed, not when the view is created.
        viewBinding?.proBanner?.setCustomText(
            bannerData = ProgressBannerData(
                exp1 = getString(SettingsStrings.ai_effect_in_one_tap),
                header = getString(SettingsStrings.unlock_all_features),
                button = getString(SettingsStrings.upgrade_now),
            ),
            callback = {
                navigationListener?.navigate(
                    directions = ActionFragmentSettingsToFragmentPaywallManagerNav(
                        fragmentRequest = PaywallManagerFragmentRequest(
                            requestKey = "settingsRequestKey",
                            paywallID = if (UserPreferences.isEnabled()) {
                                // When isEnabled() is true, REMINDER pairs with PAYWALL_REVIEWER;
                                // when false, WEEKLY_YEARLY_WITH_TOGGLE pairs with
                                // PAYWALL_WEEKLY_YEARLY. The two checks must stay in step.
                                PaywallID.REMINDER
                            } else {
                                PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
                            },
                            paywallOrigin = PaywallOrigin.SETTINGS_BANNER,
                            paywallPathType = PaywallPathType.UNDEFINED,
                            paywallUiData = PaywallUiData.Default(
                                paywallCoverImage = PaywallCoverImage.Default,
                                isWeeklyTrial = true,
                            ),
                            paywallType = if (UserPreferences.isEnabled()) {
                                PaywallType.PAYWALL_REVIEWER
                            } else {
                                PaywallType.PAYWALL_WEEKLY_YEARLY
                            },
                            paywallTestCountryPrice = null,
                            filterID = null,
                        ),
                    ),
                )
            },
        )

        // The view lifecycle scope cancels this when the view is destroyed. repeatOnLifecycle
        // stops collecting on stop and restarts on each start, so the banner is refreshed after
        // returning to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the work for an older pro state when a newer one arrives. A
                // null value leaves the banner as it is, because only true and false are handled.
                // The upgrade banner is for free users: a pro user does not see it.
                viewModel.proStateFlow.collectLatest {
                    if (it == true) {
                        viewBinding?.proBanner?.hideBanner()
                    } else if (it == false) {
                        viewBinding?.proBanner?.showBanner()
                    }
                }
            }
        }
    }

    /**
     * The parameter is Any, so taps carrying anything other than SettingsData are ignored.
     */
    private fun settingClicked(baseAdapterData: Any) {
        if (baseAdapterData is SettingsData) {
            // Each branch first logs the tap with a fixed name and then performs its action.
            // Adding a SettingsEvent subtype requires a new branch here.
            when (baseAdapterData.text) {
                is SettingsEvent.Share -> {

                    viewModel.settingsEventTracker.trackSettingClick("share")

                    try {
                        // The UXCam argument is in milliseconds, so 60000 keeps the session
                        // through one minute in another app. Any SDK error is swallowed so the
                        // share still opens.
                        UXCam.allowShortBreakForAnotherApp(60000)
                    } catch (exp: Exception) {
                        //ignore
                    }

                    // The share text is the subject, a blank line, then the link.
                    val shareTitle = getString(StringResources.cosplay_header)
                    val shareSubject = getString(StringResources.share_cosplay_app_detail)
                    val shareUrl = getString(StringResources.cosplay_share_link)

                    try {

                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.putExtra(Intent.EXTRA_TITLE, shareTitle)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, "$shareSubject\n\n$shareUrl")
                        sharingIntent.type = "text/plain"
                        // A chooser is always shown, and any failure to start it is swallowed.
                        requireContext().startActivity(
                            Intent.createChooser(sharingIntent, "Share via"),
                        )
                    } catch (exp: Exception) {
                        //ignore
                    }
                }

                is SettingsEvent.Rate -> {

                    viewModel.settingsEventTracker.trackSettingClick("rate")

                    try {
                        UXCam.allowShortBreakForAnotherApp(60000)
                    } catch (exp: Exception) {
                        //ignore
                    }

                    // If the fragment is detached, context is null and the store is not opened.
                    context?.let {
                        // The market: scheme is tried first. If no app handles it,
                        // ActivityNotFoundException leads to the https store page below.
                        val uri = Uri.parse("market://details?id=" + requireActivity().getSafePackageName())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // This is the fallback when no store app is installed. If no browser
                            // exists either, nothing happens.
                            val uri2 = Uri.parse(
                                "https://play.google.com/store/apps/details?id=" +
                                    requireActivity().getSafePackageName(),
                            )
                            val intent2 = Intent(Intent.ACTION_VIEW, uri2)
                            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            try {
                                startActivity(intent2)
                            } catch (e: ActivityNotFoundException) {
                                // ignore
                            }
                        }
                    }
                }

                is SettingsEvent.Terms -> {

                    viewModel.settingsEventTracker.trackSettingClick("terms")

                    navigationListener?.navigate(
                        ActionSettingsToWebview(
                            WEBVIEWURL = getString(StringResources.terms_link),
                            TITLE = getString(StringResources.term_of_use),
                        ),
                    )
                }

                is SettingsEvent.Policy -> {

                    viewModel.settingsEventTracker.trackSettingClick("policy")

                    navigationListener?.navigate(
                        ActionSettingsToWebview(
                            WEBVIEWURL = getString(StringResources.policy_link),
                            TITLE = getString(StringResources.privacy_policy),
                        ),
                    )
                }

                is SettingsEvent.Support -> {

                    viewModel.settingsEventTracker.trackSettingClick("support")

                    try {
                        UXCam.allowShortBreakForAnotherApp(60000)
                    } catch (exp: Exception) {
                        //ignore
                    }

                    // This uses the fragment's scope, not the view's, because the flow reads below
                    // suspend and the email can still be composed if the view is destroyed
                    // meanwhile.
                    lifecycleScope.launch {
                        // The context is captured once. requireActivity() below still throws if
                        // the fragment detaches while a first() call is waiting.
                        context?.let { context ->

                            val device = Build.MODEL
                            val appVersion = requireActivity().getAppVersion()
                            // Release and API level, for example "14 (34)".
                            val osVersion = String.format(
                                "%s (%s)",
                                Build.VERSION.RELEASE,
                                Build.VERSION.SDK_INT,
                            )
                            val date = Date()
                            val dateFormat = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss z",
                                Locale.getDefault(),
                            )
                            // The zone is set before formatting, so the stamp is in UTC whatever
                            // the device zone is, and 'z' prints the zone name.
                            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val timeStamp = dateFormat.format(date)
                            val lang = Locale.getDefault().displayLanguage

                            // trimIndent drops the leading newline and the whitespace-only last
                            // line, so the body ends with exactly one newline and the A–H block
                            // starts on its own line.
                            var emailBody =
                                """
                                MDevic: $device
                                AppVer: $appVersion
                                AndVer: $osVersion
                                TimStap: $timeStamp
                                Lang: $lang
                                
                                """.trimIndent()

                            // The stored id wins. Otherwise the EventBox id is used, or a random
                            // UUID if that is null. The result is saved so later emails reuse it.
                            // first() waits for the flow's first emission.
                            var userId = coreSharedPref.getMyUserId()
                            if (userId == null) {
                                userId = EventBox.getUserIdFlow().first() ?: UUID.randomUUID().toString()
                                coreSharedPref.setMyUserId(userId)
                            }

                            // Reported as 1 for a valid subscription, otherwise 0
                            val proStatus =
                                if (PayBoxInstance.subscriptionsFlow.first()?.isValidSubscription == true) 1 else 0
                            // The subscription flow is read a second time. A missing subscription
                            // or token becomes the text "null".
                            val subscribe = PayBoxInstance.subscriptionsFlow.first()?.invoiceToken ?: "null"

                            // reversed().getOrNull(0) takes the last list element, so for [r1, r2,
                            // r3] it is r3. An empty or null list gives "null". Each such field
                            // collects its flow again.
                            val correlationId = viewModel.getCosplayResults().first()
                                ?.reversed()?.getOrNull(0)?.correlation_id ?: "null"

                            val invoiceToken = viewModel.getCosplayResults().first()
                                ?.reversed()?.getOrNull(0)?.invoiceToken ?: "null"

                            // The same last-element rule is applied to the animate diff results
                            // from the repository.
                            val correlationIdA = viewModel.cosplayResultRepository.observeAnimateDiffResults().first()
                                ?.reversed()?.getOrNull(0)?.correlation_id ?: "null"

                            val invoiceTokenA = viewModel.cosplayResultRepository.observeAnimateDiffResults().first()
                                ?.reversed()?.getOrNull(0)?.invoiceToken ?: "null"

                            val modelId = viewModel.getCosplayResults().first()
                                ?.reversed()?.getOrNull(0)?.uploadArgument?.modelId ?: "null"

                            // The output has the form "{A:<userId>, B:1, C:null, ...}" followed by
                            // a dashed line. The letters map to the values in the order they were
                            // read above.
                            emailBody += "{A:$userId, B:$proStatus, C:$subscribe, D:" +
                                "$correlationId, E:$invoiceToken, F:$correlationIdA, G:$invoiceTokenA, H:$modelId}\n" + "---------------------\n"

                            // ACTION_SENDTO with a bare mailto: limits handlers to email apps. The
                            // recipient comes from resources as the one-element array that
                            // EXTRA_EMAIL expects.
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:")
                                putExtra(
                                    Intent.EXTRA_EMAIL,
                                    arrayOf(getString(StringResources.mail_link)),
                                )
                                putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    getString(StringResources.feedback_subject),
                                )
                                putExtra(Intent.EXTRA_TEXT, emailBody)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }

                            // Only ActivityNotFoundException is caught; any other failure from
                            // startActivity propagates out of the coroutine.
                            try {
                                context.startActivity(
                                    Intent.createChooser(intent, "Choose an email provider:"),
                                )
                            } catch (exp: ActivityNotFoundException) {
                            }
                        }
                    }
                }

                is SettingsEvent.Feedback -> {

                    viewModel.settingsEventTracker.trackSettingClick("feedback")

                    try {
                        UXCam.allowShortBreakForAnotherApp(60000)
                    } catch (exp: Exception) {
                        //ignore
                    }

                    // Feedback opens through a navigation action id rather than generated
                    // directions, and it gets the same UXCam break as share and support.
                    navigationListener?.navigate(
                        directions = ActionOnlyNavDirections(
                            ViewIds.action_settings_to_dialog_feedback,
                        ),
                    )
                }

                is SettingsEvent.Faq -> {

                    viewModel.settingsEventTracker.trackSettingClick("faq")

                    navigationListener?.navigate(
                        ActionSettingsToWebview(
                            WEBVIEWURL = getString(StringResources.faq_link),
                            TITLE = getString(StringResources.faq),
                        ),
                    )
                }

                // A row without text does nothing and logs no tap.
                null -> {}
            }
        }
    }
}
