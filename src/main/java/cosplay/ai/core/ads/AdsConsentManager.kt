/*
 * Wraps the callback-based consent flow in a suspend call that refreshes consent information,
 * shows the form if required, and resumes with the callback's flag.
 */
package cosplay.ai.core.ads

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

class AdsConsentManager {

    suspend fun showConsent(activity: Activity): ConsentResult.Completed = coroutineScope {
        suspendCancellableCoroutine { continuation ->
            val callback: (Boolean) -> Unit = {
                if (continuation.context.isActive) {
                    // Skips resuming once the coroutine is no longer active.
                    continuation.resume(ConsentResult.Completed(it))
                }
            }

            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()
            // Both listeners share one callback, and the success listener checks the scope's
            // context before it shows the form.
            UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                activity,
                params,
                ConsentInfoUpdateSuccessListener(coroutineContext, activity, callback),
                ConsentInfoUpdateFailureListener(callback)
            )
        }
    }
}
