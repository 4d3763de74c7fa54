/*
 * Provides an event-box Condition that answers true only after AppCheck has initialized and
 * reported a US country.
 */
package cosplay.ai.art.generator.app.reporter

import com.elvalia.appchecklib.AppCheck
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.Condition

class AmplitudeCountryCheckCondition : Condition {
    // Waits up to a minute for the app check to report a country; true only for the US.
    override suspend fun check() = withTimeoutOrNull(60_000L) {
        val isInitialized = AppCheck.initialized.filter { it }.first()
        if (isInitialized != true) return@withTimeoutOrNull false
        // Suspends until a status carries a country; earlier statuses without one are skipped.
        val status = AppCheck.statusFlow.first { it.country != null }
        val country = status.country
        // The comparison ignores case, so "us" passes as well as "US".
        country != null && country.equals("US", ignoreCase = true)
    } ?: false
}
