package com.elvalia.initlib.libraries

import com.elvalia.payboxlib.PayBoxBuilder
import tags.Library

/**
 * @param builderModifier Configure [PayBoxBuilder]
 */
data class PayBoxLibrary(
  private val builderModifier: PayBoxBuilder.() -> PayBoxBuilder,
) : LibraryInitializer {

  private var syncAvailable = false

  /**
   * Libraries that must come earlier in the ordered list; a class named here has to be registered,
   * or ordering cannot satisfy it.
   */
  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    return setOf(
      MelriVanShareViewModelNew::class.java,
      EventBoxLibrary::class.java,
      RemoteConfigLibrary::class.java
    )
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    syncAvailable =
      orderedLibraries.filterIsInstance(ErrorLogger::class.java).firstOrNull() != null
  }

  /**
   * Plus on arrays makes a new array each call, so the shared tag arrays are left unchanged.
   */
  override fun getTags(): Array<String> {
    return Library.PAY_BOX +
      Library.EVENT_BOX +
      Library.COMMON +
      Library.REMOTE_CONFIG
  }
}
