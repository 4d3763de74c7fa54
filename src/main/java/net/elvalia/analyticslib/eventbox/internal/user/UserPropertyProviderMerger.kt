/*
 * Combines the properties from every provider into one map.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal class UserPropertyProviderMerger(
    private val userPropertiesProviders: List<UserPropertiesProvider>
) {

    suspend fun merge(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        userPropertiesProviders.forEach {
            // Later providers overwrite earlier ones, so list order decides which value wins for a
            // duplicate key.
            result.putAll(it.provideProperties())
        }

        return result
    }
}
