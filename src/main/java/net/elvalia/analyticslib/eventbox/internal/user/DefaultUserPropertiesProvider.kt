/*
 * Supplies the stored user ID as the single property mUserId.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.flow.first

internal class DefaultUserPropertiesProvider(
    private val userDataSource: UserDataSource
) : UserPropertiesProvider {

    override suspend fun provideProperties(): Map<String, Any?> {
        // Suspends until the ID flow emits, then uses only that first value.
        val userId = userDataSource.getUserID().first()

        return mapOf("mUserId" to userId)
    }
}
