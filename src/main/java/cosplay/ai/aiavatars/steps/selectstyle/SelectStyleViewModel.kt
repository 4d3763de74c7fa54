/*
 * Holds the select-style screen's state: a list of style strings and a nullable pending result,
 * which the fragment's collector navigates on and then resets to null. Creating it launches a
 * coroutine that initializes the paywall segment with the injected context.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import crop.events.CropAnalytics
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.event.PaywallEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Observes the screen's lifecycle (DefaultLifecycleObserver).
 */
class SelectStyleViewModel @Inject constructor(
    val context: Context,
    eventProvider: UserEventData,
) : BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Analytics and paywall helpers share the one injected event provider.
     */
    val analytics = CropAnalytics(eventProvider)
    val paywallEvent = PaywallEvent(eventProvider)

    /**
     * Starts empty. Assign a new list to notify collectors, because changing the same list in
     * place keeps the same reference and emits nothing.
     */
    val styles = MutableStateFlow<MutableList<String>>(mutableListOf())

    /**
     * Holds a pending [AnimateDiffResultEntity]. When non-null the fragment navigates on
     * and clears this value.
     */
    val pendingResult = MutableStateFlow<AnimateDiffResultEntity?>(null)

    init {
        // This runs in viewModelScope, so segment setup is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            paywallEvent.initSegment(context)
        }
    }
}
