/*
 * Exposes analytics to the onboarding screen by wrapping the injected UserEventData in an
 * EventProviderHolder.
 */
package cosplay.ai.art.generator.onboarding

import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(eventProvider: UserEventData) : BaseViewModel() {
    val analytics = EventProviderHolder(eventProvider)
}
