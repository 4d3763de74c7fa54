/*
 * Gates Firebase work on conditions, checking them in order and stopping at the first failing
 * check.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.Condition

class FirebaseToolAcceptancePolicy(private val conditions: List<Condition>) {

    suspend fun accept(): Boolean {
        conditions.forEach {
            if (!it.check()) return false
        }

        // An empty condition list always accepts.
        return true
    }
}
