/*
 * Sets up the ad library from a function that adjusts the ad manager config. It depends on error
 * reporting, the event box and remote config, and registers nothing from the ordered list.
 */
package com.elvalia.initlib.libraries

import com.elvalia.adlib.AdManager
import tags.LibraryTags

data class AdlibLibrary(
    val builderModifier: AdManager.AdManagerConfig.() -> AdManager.AdManagerConfig,
) : LibraryInitializer {
    override fun getDependencies(): Set<Class<out LibraryInitializer>> {
        return setOf(
            ErrorReporterLibrary::class.java,
            EventBoxLibrary::class.java,
            RemoteConfigLibrary::class.java,
        )
    }

    override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    }

    override fun getTags(): Array<String> {
        // Concatenates four tag arrays into one, covering ads, error reporting, analytics and
        // core.
        return LibraryTags.ADLIB + LibraryTags.ERROR_REPORTER + LibraryTags.ANALYTICS + LibraryTags.CORE
    }
}
