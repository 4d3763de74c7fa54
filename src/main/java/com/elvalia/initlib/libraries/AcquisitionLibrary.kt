/*
 * Holds the acquisition library's settings for initialization: an AppsFlyer key, an optional debug
 * acquisition type and an optional migration value.
 */
package com.elvalia.initlib.libraries

import com.elvalia.acquisitionlib.AcquisitionType
import tags.LibraryTags

data class AcquisitionLibrary(
    val appsFlyerKey: String = "YOUR_APPSFLYER_DEV_KEY",
    val debugAcquisitionType: AcquisitionType? = null,
    val acquisitionDataMigration: Any? = null,
) : LibraryInitializer {
    /**
     * EventBoxLibrary is the only declared dependency.
     */
    override fun getDependencies(): Set<Class<out LibraryInitializer>> {
        return setOf(
            EventBoxLibrary::class.java,
        )
    }

    override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    }

    override fun getTags(): Array<String> {
        // Joins the two tag arrays, so the result holds both the acquisition and the core tags.
        return LibraryTags.ACQUISITION + LibraryTags.CORE
    }

}
