/*
 * Passes each app check result on: the EventBox "reviewer" user property ("true", or null when the
 * flag is false or null) and the app-wide reviewer flag (LibraryGlobals.reviewerState()), where null counts as false.
 */
package reviewer

import com.elvalia.android_core.LibraryGlobals
import com.elvalia.appchecklib.AppCheckData
import net.elvalia.analyticslib.eventbox.EventBox

class AppCheckReviewerStore {

    fun setEventUserProperties(appCheckData: AppCheckData) {
        EventBox.setUserProperties(mapOf("reviewer" to if (appCheckData.isUserReviewer == true) "true" else null))
    }

    fun setUserReviewer(isUserReviewer: Boolean?) {
        LibraryGlobals.reviewerState().enabledState.value = isUserReviewer == true
    }
}
