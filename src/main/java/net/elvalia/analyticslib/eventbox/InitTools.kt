/*
 * Creates at most one reporting tool per supported reporter kind from the configured reporters,
 * then sets the shared enabled state to true.
 */
package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.EventBoxConfig.Reporter
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseTool

internal suspend fun EventSenderImpl.initTools() {
    for (reporterConfig in reporters) {
        val mapperReporter: Reporter = reporterConfig.reporter

        if (mapperReporter is Reporter.NoReporter) {
            // The null check means that when several reporters of one kind are configured, only
            // the first builds a tool and later ones are skipped.
            if (toolsInstanceProvider.firebaseTool == null) {
                toolsInstanceProvider.firebaseTool = FirebaseTool(context, mapperReporter)
            }
        } else if (mapperReporter is Reporter.Amplitude) {
            if (toolsInstanceProvider.amplitudeTool == null) {
                toolsInstanceProvider.amplitudeTool = AmplitudeInstanceProvider(mapperReporter, context)
            }
        } else if (mapperReporter is Reporter.CustomReporter) {
        }
    }

    // This is set after the loop, so collectors of enabledState see true only after the tools have
    // been created.
    toolsInstanceProvider.enabledState.value = true
}
