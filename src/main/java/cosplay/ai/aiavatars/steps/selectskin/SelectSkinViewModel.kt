/*
 * Holds the skin-selection screen's state: a nullable selected skin type flow that starts empty,
 * and analytics state built from the injected event provider. ContinueClickListener reads both
 * when the user continues.
 */
package cosplay.ai.aiavatars.steps.selectskin

import androidx.lifecycle.DefaultLifecycleObserver
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import crop.events.CropAnalytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class SelectSkinViewModel @Inject constructor(
    eventProvider: UserEventData
): BaseViewModel(), DefaultLifecycleObserver {

    val selectionState: CropAnalytics = CropAnalytics(eventProvider)

    val selectedSkinFlow = MutableStateFlow<String?>(null)

}
