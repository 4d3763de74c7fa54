package com.elvalia.initlib.libraries

import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigDependencies
import tags.Library

/**
 * @param builderModifier Configure [RemoteConfigDependencies] with builder
 * @param fetchType Type of fetch operation
 */
data class RemoteConfigLibrary(
  val fetchType: FetchType,
  private val useDefaultErrorReporter: Boolean = true,
  private val builderModifier: RemoteConfigDependencies.Builder.() -> RemoteConfigDependencies.Builder
) : LibraryInitializer {
  /**
   * False until registerDependents runs; afterwards true only when an AnalyticsTracker is present
   * in the list.
   */
  private var remoteConfigReady: Boolean = false

  /**
   * Its only declared prerequisite, so this can be placed ahead of EventBoxLibrary and
   * PayBoxLibrary, which both depend on it.
   */
  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    return setOf(MelriVanShareViewModelNew::class.java)
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    remoteConfigReady =
      orderedLibraries.filterIsInstance(AnalyticsTracker::class.java).firstOrNull() != null
  }

  /**
   * Tags are concatenated into a fresh array, REMOTE_CONFIG first.
   */
  override fun getTags(): Array<String> {
    return Library.REMOTE_CONFIG +
      Library.COMMON
  }
}
