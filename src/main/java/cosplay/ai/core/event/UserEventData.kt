/*
 * Holds the current values shared by analytics events, which other code sets and the event
 * interceptor reads, and logs events through EventBox. On creation it computes the whole days
 * since the app was first installed.
 */
package cosplay.ai.core.event

import android.app.Application
import android.os.Bundle
import cosplay.ai.common.test.PaywallTestCountryPrice
import net.elvalia.analyticslib.eventbox.EventBox
import java.util.concurrent.TimeUnit

class UserEventData(application: Application) {

    /**
     * All fields start null and are read at every interception, so a value, once set, goes with
     * every later event until it is changed.
     */
    var pagePath: String? = null
    var daysSinceInstall: Long? = null
    var collection: String? = null
    var skin: String? = null
    var gender: String? = null
    var photoCount: String? = null
    var itemIds: List<String>? = null
    var pCorrelationId: String? = null
    var vCorrelationId: String? = null
    var testCountryPrice: PaywallTestCountryPrice? = null

    /**
     * The same as [Companion.logEvent], for callers that hold an instance.
     */
    fun logEvent(bundle: Bundle?, key: String) = Companion.logEvent(bundle, key)

    companion object {
        fun logEvent(bundle: Bundle?, key: String) {
            val eventParams: Map<String, Any?> = mapOf()
            val appbox_payload: Map<String, Any?> = mapOf()

            // Bundle entries are added to the event data, the payload stays as given
            val eventData: MutableMap<String, Any?> = LinkedHashMap()
            eventData += eventParams
            val payload: MutableMap<String, Any?> = LinkedHashMap(appbox_payload)
            // A null bundle is treated as empty, so the event is tracked with no parameters;
            // bundle values overwrite entries that share their name.
            val param = bundle ?: Bundle()
            for (bundleKey in param.keySet()) {
                eventData[bundleKey] = param[bundleKey]
            }

            EventBox.track(
                key, eventData, payload
            )
        }
    }

    init {
        // Any failure while looking up the package yields 0, which leaves daysSinceInstall at 0.
        val firstInstallTime = kotlin.runCatching {
            application.applicationContext.packageManager?.getPackageInfo(application.packageName ?: "", 0)?.firstInstallTime ?: 0L
        }.getOrDefault(0L)
        daysSinceInstall = 0L
        if (firstInstallTime > 0L) {
            val now = System.currentTimeMillis()
            val days = now - firstInstallTime
            if (days > 0L) {
                // The result is truncated to whole days; for example, 36 hours gives 1.
                daysSinceInstall = TimeUnit.MILLISECONDS.toDays(days)
            }
        }
    }
}
