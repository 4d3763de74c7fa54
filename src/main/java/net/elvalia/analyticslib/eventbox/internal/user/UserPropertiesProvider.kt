/*
 * A source of user properties that the sender merges into the stored ones once its tools are ready.
 */
package net.elvalia.analyticslib.eventbox.internal.user

interface UserPropertiesProvider {
    suspend fun provideProperties(): Map<String, Any?>
}
