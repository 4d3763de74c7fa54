/*
 * Removes the reporter that matches a config from the reporter executor's list; only custom
 * reporters are looked up, and the other reporter kinds leave the list unchanged.
 */
package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.internal.reporter.CustomEventReporter

private suspend fun EventSenderImpl.removeReporter(reporter: EventBoxConfig) {
    when (val reporterType = reporter.reporter) {
        is EventBoxConfig.Reporter.CustomReporter -> {
            val reporters = eventReporterExecutor.reporters
            // Only the first reporter wrapping this custom reporter is removed
            val customReporter = reporters.firstOrNull {
                // Compares the hash code of the whole CustomReporter config with that of each
                // wrapper's custom value, rather than using identity or equals.
                it is CustomEventReporter && reporterType.hashCode() == it.custom.hashCode()
            }
            if (customReporter != null) {
                reporters.remove(customReporter)
            }
        }
        is EventBoxConfig.Reporter.NoReporter -> {
            // do nothing
        }
        is EventBoxConfig.Reporter.Amplitude -> {
            // do nothing
        }
    }
}
