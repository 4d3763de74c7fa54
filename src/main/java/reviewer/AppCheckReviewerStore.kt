/*
 * Passes each app check result on: the EventBox "reviewer" user property ("true", or null when the
 * flag is false or null) and the app-wide reviewer flag (e1_2.a()), where null counts as false.
 */
package reviewer

import androidx.compose.foundation.layout.e1_2
import com.elvalia.appchecklib.AppCheckData
import net.elvalia.analyticslib.eventbox.EventBox

class AppCheckReviewerStore {

    fun setEventUserProperties(appCheckData: AppCheckData) {
        EventBox.setUserProperties(mapOf("reviewer" to if (appCheckData.isUserReviewer == true) "true" else null))
    }

    fun setUserReviewer(isUserReviewer: Boolean?) {
        e1_2.a().enabledState.value = isUserReviewer == true
    }
}
