/*
 * MainActivity's view model: made by Hilt's factory with the user's preferences and event data; the
 * activity keeps it for its lifetime.
 */
package app.resources3

import androidx.lifecycle.ViewModel
import app.userprefs.UserPreferences
import cosplay.ai.core.event.UserEventData

class ActivityHomeViewModel(
    val userPreferences: UserPreferences,
    val userEventData: UserEventData,
) : ViewModel()
