package net.elvalia.analyticslib.eventbox

import android.content.Context
import net.elvalia.analyticslib.eventbox.EventBoxConfig.Reporter
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseTool

/**
 * Creates at most one Firebase tool and one Amplitude provider, however many reporters share a
 * type; the first matching config wins.
 */
internal suspend fun EventSenderImpl.initTools() {
    val tools = toolsInstanceProvider

    for (reporterConfig in reporters) {
        val mapperReporter: Reporter = reporterConfig.reporter
        val context: Context = context

        if (mapperReporter is Reporter.NoReporter) {
            if (tools.firebaseTool == null) {
                tools.firebaseTool = FirebaseTool(context, mapperReporter)
            }
        } else if (mapperReporter is Reporter.Amplitude) {
            if (tools.amplitudeTool == null) {
                tools.amplitudeTool = AmplitudeInstanceProvider(mapperReporter, context)
            }
        } else if (mapperReporter is Reporter.CustomReporter) {
        }
    }

    // Set only after the loop so observers never see tools half-built; this flag gates the session
    // and user-property observers.
    tools.enabledState.value = true
}
