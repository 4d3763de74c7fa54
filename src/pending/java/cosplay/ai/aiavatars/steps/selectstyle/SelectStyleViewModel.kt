package cosplay.ai.aiavatars.steps.selectstyle

import analytics.CropAnalytics
import android.content.Context
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewModelScope
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.event.PaywallEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Implements a0_2 from androidx.lifecycle; that interface is not shown here, so its contract is
 * taken as given.
 */
class SelectStyleViewModel @Inject constructor(
    val context: Context,
    eventProvider: UserEventData,
) : BaseViewModel(), a0_2 {
    val analytics = CropAnalytics(eventProvider)
    val paywallEvent = PaywallEvent(eventProvider)

    /**
     * Holds a MutableList inside the flow, so editing the list in place emits nothing; collectors
     * only see a new list assigned to value.
     */
    val styles = MutableStateFlow<MutableList<SelectStyleItem>>(mutableListOf())

    /**
     * Holds a pending [AnimateDiffResultEntity]. When non-null the fragment navigates on
     * and clears this value.
     */
    val pendingResult = MutableStateFlow<AnimateDiffResultEntity?>(null)

    init {
        // Runs on viewModelScope, so segment setup is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            paywallEvent.initSegment(context)
        }
    }
}
