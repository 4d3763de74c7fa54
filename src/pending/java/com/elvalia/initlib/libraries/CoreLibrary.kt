package com.elvalia.initlib.libraries

import tags.Library

/**
 * Depends on three libraries, so it is ordered after all of them.
 */
class CoreLibrary : LibraryInitializer {
  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    return setOf(
      EventBoxLibrary::class.java,
      AnalyticsLibrary::class.java,
      RemoteConfigLibrary::class.java,
    )
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    // Nothing required to be registered.
  }

  /**
   * A fresh array that merges four tag groups, including ERROR_LOGGER.
   */
  override fun getTags(): Array<String> {
    return Library.CORE +
      Library.ERROR_LOGGER +
      Library.EVENT_BOX +
      Library.REMOTE_CONFIG
  }
}
