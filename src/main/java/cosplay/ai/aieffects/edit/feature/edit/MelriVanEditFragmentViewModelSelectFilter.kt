/*
 * Handles a filter being picked on the edit screen. It logs the click, stores the selected id, and
 * blocks pro filters unless the subscription is valid. Otherwise it starts the progress ticker in
 * `editJob` and applies the filter to the image from `lastResponse`. Any failure except a plain
 * cancellation cancels the ticker and posts `NoInternet` or `Failed`, depending on connectivity.
 */
package cosplay.ai.aieffects.edit.feature.edit

import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aieffects.edit.feature.util.NetworkManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

suspend fun MelriVanEditFragmentViewModel.selectFilterBody(filterId: String) {
    EventBox.track(
        eventName = "ai_effect_item_clicked",
        eventData = mapOf("itemId" to filterId),
        payload = emptyMap()
    )

    val result = try {
        currentFilterId = filterId

        val gallery = mutableUiState.value?.items?.firstOrNull { item ->
            item.filter.id == filterId
        }?.filter

        // If the id matches no item, `gallery` is null and the filter is treated as free.
        val isNeedSubscription = gallery?.isPro == true

        // Pro filters are only applied with an active subscription
        if (isNeedSubscription) {
            // `first()` suspends until the subscription flow emits once.
            val subscription = PayBoxInstance
                .subscriptionsFlow
                .first()
            if (!subscription.isValidSubscription()) {
                mutableBottomState.value = MelriVanProState.Required(referenceId = filterId)
                editJob?.cancel()
                mutableEvent.value = MelriVanEditEvent.Idle()
                return
            }
        }

        // With no `lastResponse` nothing is applied, but the result still counts as success.
        val applied = lastResponse?.let { response ->
            editJob = viewModelScope.launch {
                startEditProgressTicker()
            }
            applyFilter(
                filterId = filterId,
                imageId = response.context.imageId
            )
            Unit
        }
        Result.success(applied)
    } catch (exception: TimeoutCancellationException) {
        println(exception)
        Result.failure(exception)
    } catch (exception: CancellationException) {
        // Other cancellations propagate so a cancelled coroutine posts no error event.
        throw exception
    } catch (exception: Exception) {
        println(exception)
        Result.failure(exception)
    }

    if (result.exceptionOrNull() == null) return

    editJob?.cancel()
    // Connectivity is checked only after a failure, to choose which error to show.
    val isNetworkAvailable = (networkManager as NetworkManager).isConnected()
    mutableEvent.value = if (!isNetworkAvailable) {
        MelriVanEditEvent.Error.NoInternet()
    } else {
        MelriVanEditEvent.Error.Failed()
    }
}
