/*
 * Turns each WeeklyCheckStatus emitted for the welcome-video fragment into UI work. Every status
 * except IDLE hides the container layout and writes IDLE back into statusState, so each status is
 * handled once. Most outcomes open the gallery, including failures and restricted countries. Only
 * DAILY_LIMIT_EXCEEDED shows the daily-limit screen instead. TOKEN_HAS_CREDIT also stores its
 * consumable flow in resultState before the gallery opens.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import cosplay.ai.uimodule.extensions.hide
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WeeklyCheckStatusCollector(
    private val fragment: WelcomeVideoFragment
) : FlowCollector<WeeklyCheckStatus> {

    override suspend fun emit(value: WeeklyCheckStatus) {
        when (value) {
            // IDLE is the value every other branch writes back, so receiving it does nothing.
            WeeklyCheckStatus.IDLE -> Unit
            WeeklyCheckStatus.TOKEN_DO_NOT_HAVE_CREDIT -> {
                // binding is nullable, so the hide is skipped when it is null.
                fragment.binding?.containerLayout?.hide()
                fragment.viewModel.statusState.value = WeeklyCheckStatus.IDLE

                fragment.openGallery()
            }
            WeeklyCheckStatus.DAILY_LIMIT_EXCEEDED -> {
                fragment.binding?.containerLayout?.hide()

                // showDailyExceeded runs in its own coroutine, so emit returns at once and the
                // reset to IDLE below does not wait for it.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.showDailyExceeded()
                }

                fragment.viewModel.statusState.value = WeeklyCheckStatus.IDLE
            }
            WeeklyCheckStatus.FAILED -> {
                fragment.binding?.containerLayout?.hide()
                fragment.viewModel.statusState.value = WeeklyCheckStatus.IDLE

                fragment.openGallery()
            }
            WeeklyCheckStatus.SUCCESS -> {
                fragment.binding?.containerLayout?.hide()
                fragment.viewModel.statusState.value = WeeklyCheckStatus.IDLE

                fragment.openGallery()
            }
            WeeklyCheckStatus.RESTRICTED_COUNTRY -> {
                fragment.binding?.containerLayout?.hide()
                fragment.viewModel.statusState.value = WeeklyCheckStatus.IDLE

                fragment.openGallery()
            }
            is WeeklyCheckStatus.TOKEN_HAS_CREDIT -> {
                fragment.binding?.containerLayout?.hide()
                // The consumable flow is saved before the status is cleared, because it is gone
                // once IDLE replaces this value.
                fragment.viewModel.resultState.value = value.stepTwoConsumableFlow
                fragment.viewModel.statusState.value = WeeklyCheckStatus.IDLE

                fragment.openGallery()
            }
        }
    }
}
