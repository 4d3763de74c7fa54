/*
 * Builds one Amplitude client, using the reporter's token as the API key and the given context.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import net.elvalia.analyticslib.eventbox.EventBoxConfig

class AmplitudeInstanceProvider(
    reporter: EventBoxConfig.Reporter.Amplitude,
    context: Context
) {
    /**
     * The client is created on first access only, and lazy's default locking keeps it to a single
     * instance.
     */
    val amplitude: Amplitude by lazy {
        Amplitude(
            Configuration(
                apiKey = reporter.token,
                context = context
            )
        )
    }
}
