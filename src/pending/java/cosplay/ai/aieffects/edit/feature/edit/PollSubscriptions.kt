/*
 * Emits a fake Loading progress from 0 to 100, one step about every 200 ms, and refreshes the
 * subscription flag from PayBox at each step. The loading becomes cancelable above 50, and the
 * loop ends after it publishes 100.
 */
package cosplay.ai.aieffects.edit.feature.edit

import com.elvalia.payboxlib.PayBoxInstance

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private suspend fun MelriVanEditFragmentViewModel.pollSubscriptions() {
    var fakeProgress = 0
    delay(
        timeMillis = 200L
    )
    while (true) {
        val isCancelable = fakeProgress > 50
        val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
        mutableEvent.value = EditState.Loading(
            progress = fakeProgress,
            isCancelable = isCancelable,
            isSubscribed = subscriptionData?.isValidSubscription() == true,
        )
        fakeProgress += 1
        if (fakeProgress < 101) {
            delay(
                timeMillis = 200L
            )
        } else {
            break
        }
    }
}
