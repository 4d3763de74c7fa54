package com.elvalia.initlib.libraries

import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigManager.RemoteConfigDependencies
import tags.LibraryTags

/**
 * @param builderModifier Configure [RemoteConfigDependencies]
 * @param fetchType Type of fetch operation
 */
data class RemoteConfigLibrary(
  val fetchType: FetchType,
  val useDefaultErrorReporter: Boolean = true,
  val builderModifier: RemoteConfigDependencies.() -> RemoteConfigDependencies
) : LibraryInitializer {
  /**
   * False until registerDependents runs; afterwards true only when an AdlibLibrary is present in
   * the list.
   */
  var hasAdlibLibrary: Boolean = false

  /**
   * Its only declared prerequisite, so this can be placed ahead of EventBoxLibrary and
   * PayBoxLibrary, which both depend on it.
   */
  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    return setOf(ErrorReporterLibrary::class.java)
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    hasAdlibLibrary =
      orderedLibraries.filterIsInstance(AdlibLibrary::class.java).firstOrNull() != null
  }

  /**
   * Tags are concatenated into a fresh array, REMOTE_CONFIG first.
   */
  override fun getTags(): Array<String> {
    return LibraryTags.REMOTE_CONFIG +
      LibraryTags.COMMON
  }
}
