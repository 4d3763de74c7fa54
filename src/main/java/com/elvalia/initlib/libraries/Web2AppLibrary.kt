/*
 * Starts web2applib, which reports web-funnel users' app trials and purchases back: it registers an
 * EventBox reporter, reads subscriptions from PayBox, the LTV from remote config and the AppsFlyer
 * campaign from acquisitionlib, so it comes after all four.
 */
package com.elvalia.initlib.libraries

import tags.LibraryTags

class Web2AppLibrary : LibraryInitializer {
    override fun getDependencies(): Set<Class<out LibraryInitializer>> {
        return setOf(
            EventBoxLibrary::class.java,
            RemoteConfigLibrary::class.java,
            PayBoxLibrary::class.java,
            AcquisitionLibrary::class.java,
        )
    }

    override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    }

    override fun getTags(): Array<String> {
        return LibraryTags.WEB2APP + LibraryTags.EVENT_BOX
    }
}
