/*
 * View model for the settings screen that exposes the repository's observed cosplay results and
 * builds a SettingsEventTracker from the injected event provider.
 */
package cosplay.ai.settings.ui

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import repository.CosplayResultRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    eventProvider: UserEventData,
    val cosplayResultRepository: CosplayResultRepository,
) : BaseViewModel() {

    val settingsEventTracker = SettingsEventTracker(eventProvider)

    /**
     * Returns the repository flow unchanged, so any threading or caching comes from the
     * repository.
     */
    fun getCosplayResults(): Flow<List<CosplayResultEntity>> = cosplayResultRepository.observeCosplayResults()
}
