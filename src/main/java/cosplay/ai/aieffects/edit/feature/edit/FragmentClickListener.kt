/*
 * Handles clicks for two different fragments, chosen by kind. Kind 0 casts the fragment to the
 * edit fragment, logs a boost-click event, builds a paywall request and hands it out as a
 * ProBoostClicked result. Any other kind casts the fragment to the daily-limit paywall dialog and
 * calls handleUiState. Callers must pair each kind with the matching fragment type, because a
 * mismatch ends in a ClassCastException.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.content.Context
import android.view.View
import com.elvalia.android_core.LibraryGlobals
import androidx.fragment.app.Fragment
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentResult
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogDailyLimitFragment
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventBox

class FragmentClickListener(private val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // This shadows the constructor's fragment with its cast form so that sendResult is
                // reachable.
                val fragment = fragment as MelriVanEditFragment
                EventBox.send(
                    EventRequest(
                        "ai_effect_boost_clicked",
                        LinkedHashMap(),
                        LinkedHashMap()
                    )
                )

                // The core preferences are opened before the flag is read; the returned instance is not used.
                fragment.requireContext().applicationContext
                    .getSharedPreferences("cosplay_core_pref", Context.MODE_PRIVATE)
                val useNewSubscriptionGuide = LibraryGlobals.reviewerState().enabledState.value as Boolean

                // The Boolean read above chooses between REMINDER when true and
                // WEEKLY_YEARLY_WITH_TOGGLE when false. A second read below picks the paywall type
                // the same way, so true pairs REMINDER with PAYWALL_REVIEWER.
                val paywallID = if (useNewSubscriptionGuide) {
                    PaywallID.REMINDER
                } else {
                    PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
                }

                val origin = PaywallOrigin.EDIT_PROGRESS_BANNER
                val pathType = PaywallPathType.PATH_AI_EFFECT

                fragment.requireContext().applicationContext
                    .getSharedPreferences("cosplay_core_pref", Context.MODE_PRIVATE)
                val paywallType = if (LibraryGlobals.reviewerState().enabledState.value as Boolean) {
                    PaywallType.PAYWALL_REVIEWER
                } else {
                    PaywallType.PAYWALL_WEEKLY_YEARLY
                }

                // The request carries a fixed key string, the edit-progress-banner origin, the
                // AI-effect path, and default UI data with the default cover image and a true
                // flag. Its last two arguments are null.
                val requestData = PaywallManagerFragmentRequest(
                    "AI_EFFECT_PAYWALL_REQUEST_KEY",
                    paywallID,
                    origin,
                    pathType,
                    paywallType,
                    PaywallUiData.Default(
                        PaywallCoverImage.Default,
                        true
                    ),
                    null,
                    null
                )

                // Nothing is shown from here. The request is only passed on as a ProBoostClicked
                // result through the edit fragment's sendResult.
                fragment.sendResult(
                    MelriVanEditFragmentResult.ProBoostClicked(
                        requestData
                    )
                )
            }
            else -> {
                (fragment as PaywallDialogDailyLimitFragment).handleUiState()
            }
        }
    }
}
