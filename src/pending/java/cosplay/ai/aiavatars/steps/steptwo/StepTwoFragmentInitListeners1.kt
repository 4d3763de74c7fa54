/*
 * Collects the view model's weekly check status while the fragment is at least STARTED, and reacts
 * to each result. Every status other than IDLE hides the content layout and writes IDLE back to
 * the same flow, so each result is handled once and is not seen again when collection restarts.
 * The daily limit case shows its own screen. All other outcomes go on to the upload step.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import cosplay.ai.uimodule.extensions.hide
import kotlinx.coroutines.launch

internal suspend fun StepTwoFragment.observeWeeklyCheckStatus() {
    // repeatOnLifecycle suspends until the fragment is destroyed. It cancels collection below
    // STARTED and starts it again on return, so the caller must call this from a coroutine.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        stepTwoViewModel.status.collect { status ->
            when (status) {
                WeeklyCheckStatus.IDLE -> {
                    // No action needed
                }
                WeeklyCheckStatus.DAILY_LIMIT_EXCEEDED -> {
                    binding?.contentLayout?.hide()
                    // showDailyExceeded runs in its own coroutine on the view lifecycle scope, so
                    // the reset to IDLE below does not wait for it.
                    viewLifecycleOwner.lifecycleScope.launch {
                        showDailyExceeded()
                    }
                    // Reset status to IDLE after handling
                    stepTwoViewModel.status.value = WeeklyCheckStatus.IDLE
                }
                WeeklyCheckStatus.SUCCESS -> {
                    binding?.contentLayout?.hide()
                    stepTwoViewModel.status.value = WeeklyCheckStatus.IDLE // Reset status to IDLE after handling success
                    proceedToUpload()
                }
                WeeklyCheckStatus.FAILED -> {
                    binding?.contentLayout?.hide()
                    stepTwoViewModel.status.value = WeeklyCheckStatus.IDLE // Reset status to IDLE after handling failure
                    proceedToUpload()
                }
                is WeeklyCheckStatus.TOKEN_HAS_CREDIT -> {
                    binding?.contentLayout?.hide()
                    // Only this case stores the consumable flow carried by the status as the
                    // pending action before uploading.
                    stepTwoViewModel.pendingAction.value = status.stepTwoConsumableFlow
                    stepTwoViewModel.status.value = WeeklyCheckStatus.IDLE // Reset status to IDLE after handling
                    proceedToUpload()
                }
                WeeklyCheckStatus.TOKEN_DO_NOT_HAVE_CREDIT -> {
                    binding?.contentLayout?.hide()
                    stepTwoViewModel.status.value = WeeklyCheckStatus.IDLE
                    proceedToUpload()
                }
                WeeklyCheckStatus.RESTRICTED_COUNTRY -> {
                    binding?.contentLayout?.hide()
                    stepTwoViewModel.status.value = WeeklyCheckStatus.IDLE
                    proceedToUpload()
                }
            }
        }
    }
}
