/*
 * Bundles the analytics configuration: the chosen reporter, the setup conditions and the event
 * filters.
 */
package net.elvalia.analyticslib.eventbox

class EventBoxConfig(
    val reporter: Reporter,
    val setupConditions: List<Condition>,
    val eventConditions: List<EventFilter>
) {

    /**
     * Sealed, so any when over the reporter kind must cover all three variants.
     */
    sealed class Reporter {
        data class Amplitude(val token: String = "YOUR_AMPLITUDE_TOKEN") : Reporter()

        class NoReporter : Reporter()

        class CustomReporter(val tracker: Tracker) : Reporter() {
            interface Tracker {
                fun track(event: EventRequest)
            }
        }
    }
}
