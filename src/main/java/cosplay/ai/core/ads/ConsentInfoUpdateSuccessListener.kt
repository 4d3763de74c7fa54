/*
 * Reacts to a successful consent information update by loading and showing the consent form if
 * required, and reports its dismissal through the given callback.
 */
package cosplay.ai.core.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

class ConsentInfoUpdateSuccessListener constructor(
    val context: CoroutineContext,
    val activity: Activity,
    val callback: (Boolean) -> Unit
) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // When the context is inactive, the callback is never invoked.
        if (context.isActive) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissListener(callback)
            )
        }
    }
}
