/*
 * Decides whether an event may be sent to Firebase Analytics. It checks the event name and, when
 * there are params, their keys and values against reserved names, reserved prefixes, a key
 * pattern, a param count and a value length. Every failed check is gathered into one logged error,
 * and the event is rejected. Only an event that passes all of these then faces the setup
 * conditions and the event filters, in that order.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import analytics.eventkeys.EventLoggerHolder
import net.elvalia.analyticslib.eventbox.internal.logger.BaseEventLogger
import net.elvalia.analyticslib.eventbox.Condition
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

/**
 * analyticLoggerAdapter only supplies the logger that receives violation errors; setupConditions are
 * global gates, while eventConditions judge each event on its own.
 */
internal class FirebaseEventReporterAcceptancePolicy(
    val analyticLoggerAdapter: EventLoggerHolder,
    val setupConditions: List<Condition>,
    val eventConditions: List<EventFilter>
) : AcceptancePolicy {

    override suspend fun isAccepted(event: EventRequest): Boolean {
        val name = event.eventName
        // With no params, every param check below is skipped and only the name is tested.
        val shouldCheckData = event.eventData.isNotEmpty()

        // Reserved keys and prefixes are matched against both the event name and every param key.
        val containsReservedKeys = ReservedKeys.keys.contains(name) ||
            shouldCheckData && event.eventData.any { p -> ReservedKeys.keys.contains(p.key) }

        val containsReservedPrefixes = name.startsWith("firebase_") ||
            name.startsWith("ga_") ||
            name.startsWith("google_") ||
            shouldCheckData && event.eventData.any { p ->
                p.key.startsWith("firebase_") ||
                    p.key.startsWith("ga_") ||
                    p.key.startsWith("google_")
            }

        var invalidTooLong = false
        // Example: the name "a" fails because the pattern needs at least two characters, while
        // "open_app" passes.
        var validKeyName = checkKeyCharacters(name)
        var tooManyParams = false

        if (shouldCheckData) {
            validKeyName = validKeyName &&
                event.eventData.keys
                    .all { key ->
                        checkKeyCharacters(key)
                    }

            // An event with more than 25 params is rejected, so at most 25 pass.
            tooManyParams = event.eventData.size > 25
            // Values are measured by their toString text, so numbers and objects count by printed
            // length; a 101-character string fails.
            invalidTooLong = event
                .eventData
                .values.any { param ->
                    param.toString().length > 100
                }
        }

        val violations = mutableListOf<String>()

        if (containsReservedKeys) {
            violations.add(
                "Check you event attributes doesn't include reserved keys."
            )
        }
        if (containsReservedPrefixes) {
            violations.add(
                "Check you event attributes doesn't start with reserved prefix."
            )
        }

        if (tooManyParams) {
            violations.add(
                "Check you event property count. Max 25 property is allowed."
            )
        }

        if (invalidTooLong) {
            violations.add(
                "Check you event param value. Param values can be up to 100 characters long."
            )
        }

        if (validKeyName.not()) {
            violations.add(
                "Check you event key name. " +
                    "It should start with lowercase alphabetic, " +
                    "should contain only '_' as special char and " +
                    "should be between 3-40 character long."
            )
        }

        // All violations go into a single exception, so one log entry lists every problem at once.
        if (violations.isNotEmpty()) {
            val exception = IllegalStateException("Firebase Acceptance Policy Error! $violations ")
            BaseEventLogger.DefaultImpls.error(analyticLoggerAdapter.eventLogger, exception)
        }

        // Logging happens first; any violation then rejects the event before any condition is
        // consulted.
        if (containsReservedKeys ||
            containsReservedPrefixes ||
            tooManyParams ||
            invalidTooLong ||
            validKeyName.not()
        ) {
            return false
        }

        // Conditions run in list order and stop at the first false, so later ones are not
        // evaluated.
        setupConditions.forEach { condition ->
            if (condition.check().not()) {
                return false
            }
        }

        eventConditions.forEach { conditionAction ->

            if (conditionAction.accepts(event).not()) {
                return false
            }
        }

        return true
    }

    // A letter followed by 1 to 39 letters, digits or underscores.
    private fun checkKeyCharacters(key: String): Boolean {
        return Regex("^[a-zA-Z][a-zA-Z0-9_]{1,39}$").matches(key)
    }
}
