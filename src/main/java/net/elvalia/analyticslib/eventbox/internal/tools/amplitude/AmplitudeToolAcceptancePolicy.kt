/*
 * Accepts only when every condition passes, checking them in order and stopping at the first
 * failure; an empty list accepts.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import net.elvalia.analyticslib.eventbox.Condition

class AmplitudeToolAcceptancePolicy(
    private val conditions: List<Condition>,
) {
    suspend fun accept(): Boolean {
        conditions.forEach {
            if (!it.check()) {
                return false
            }
        }

        return true
    }
}
