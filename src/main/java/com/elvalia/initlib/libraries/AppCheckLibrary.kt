/*
 * Holds app check settings: a config, an error callback that does nothing by default, and an
 * advanced reviewer check that is on by default. Remote config is its only dependency.
 */
package com.elvalia.initlib.libraries

import com.elvalia.appchecklib.AppCheckConfig
import tags.LibraryTags

data class AppCheckLibrary(
    val appCheckConfig: AppCheckConfig,
    val appCheckErrorCallBack: (Throwable) -> Unit = {},
    val isAdvancedReviewerCheckEnabled: Boolean = true,
) : LibraryInitializer {

    var hasAcquisitionLibrary = false

    override fun getDependencies(): Set<Class<out LibraryInitializer>> {
        return setOf(
            RemoteConfigLibrary::class.java,
        )
    }

    // Becomes true when any AcquisitionLibrary is in the list and false otherwise, so it reflects
    // the last list passed in.
    override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
        hasAcquisitionLibrary = orderedLibraries
            .filterIsInstance<AcquisitionLibrary>()
            .firstOrNull() != null
    }

    override fun getTags(): Array<String> {
        return LibraryTags.APP_CHECK + LibraryTags.CORE + LibraryTags.ANALYTICS
    }

}
