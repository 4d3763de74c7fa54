/*
 * Logs a settingClick event whose bundle carries the clicked item's ref under the "ref" key.
 */
package cosplay.ai.settings.ui

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

class SettingsEventTracker(val eventProvider: UserEventData) {

    fun trackSettingClick(ref: String) {
        val bundle = Bundle()
        bundle.putString("ref", ref)
        eventProvider.logEvent(bundle, "settingClick")
    }
}
