/*
 * Resolves any pending dynamic link carried by an intent and calls the listener's onFinished once
 * the lookup settles, whether a link was found, none was present, or the lookup failed.
 */
package cosplay.ai.core.deeplink

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object DeeplinkHelper {
    fun getDeeplink(
        onActionListener: OnActionListener,
        intent: Intent,
    ) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                val deepLink: Uri? = pendingDynamicLinkData?.link
                if (deepLink != null) {
                    // The link is read, but the listener is only told that handling finished
                    pendingDynamicLinkData?.link
                    onActionListener.onFinished()
                } else {
                    // With no dynamic link, the intent's own data is read instead and the listener
                    // is notified the same way.
                    intent.data
                    onActionListener.onFinished()
                }
            }
            .addOnFailureListener {
                intent.data
                onActionListener.onFinished()
            }
    }

    /**
     * Single callback, fired from whichever of the three branches runs.
     */
    interface OnActionListener {
        fun onFinished()
    }
}
