/*
 * For each app-check emission, sets the EventBox "reviewer" property to "true", or to null when
 * the flag is false or null. collectLatest cancels unfinished work when a newer value arrives.
 */
package com.elvalia.appchecklib

import kotlinx.coroutines.flow.collectLatest
import net.elvalia.analyticslib.eventbox.EventBox

internal suspend fun AppCheckImpl.updateEventUserProperties() {
    getAppCheckDataFlow().collectLatest {
        val userPropertyParams = mutableMapOf(
            Pair("reviewer", if (it.isUserReviewer == true) "true" else null),
        )
        EventBox.setUserProperties(userPropertyParams)
    }
}
