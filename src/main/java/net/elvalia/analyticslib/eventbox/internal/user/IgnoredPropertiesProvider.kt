/*
 * Maps each ignored key to null, so merging it after other providers blanks those properties.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal class IgnoredPropertiesProvider(
    private val ignoredPropertyKeys: List<String>
) : UserPropertiesProvider {

    override suspend fun provideProperties(): Map<String, Any?> {
        return ignoredPropertyKeys.associateWith { null }
    }
}
