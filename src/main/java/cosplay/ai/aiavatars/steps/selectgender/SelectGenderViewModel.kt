/*
 * Holds state for the gender selection screen: an analytics dispatcher built from the injected
 * event provider, and a nullable string state flow that starts as null.
 */
package cosplay.ai.aiavatars.steps.selectgender

import androidx.lifecycle.DefaultLifecycleObserver
import crop.events.CropAnalytics
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class SelectGenderViewModel @Inject constructor(eventProvider: UserEventData) :
    BaseViewModel(), DefaultLifecycleObserver {

    val eventDispatcher = CropAnalytics(eventProvider)

    val uiState = MutableStateFlow<String?>(value = null)
}
