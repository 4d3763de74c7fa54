/*
 * Declares a core initializer that depends on the event box, acquisition and remote config
 * initializers and registers nothing from the ordered list.
 */
package com.elvalia.initlib.libraries

import tags.LibraryTags

class CoreLibrary : LibraryInitializer {
  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    return setOf(
      EventBoxLibrary::class.java,
      AcquisitionLibrary::class.java,
      RemoteConfigLibrary::class.java,
    )
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    // Nothing required to be registered.
  }

  override fun getTags(): Array<String> {
    // Array plus concatenates in order and keeps any duplicate tags.
    return LibraryTags.CORE +
      LibraryTags.ERROR_LOGGER +
      LibraryTags.EVENT_BOX +
      LibraryTags.REMOTE_CONFIG
  }
}
