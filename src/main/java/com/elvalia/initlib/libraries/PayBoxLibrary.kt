/*
 * Declares a pay box initializer that depends on the error reporter, event box and remote config
 * initializers, and sets syncAvailable when an app check initializer appears in the ordered list.
 */
package com.elvalia.initlib.libraries

import com.elvalia.payboxlib.PayBoxBuilder
import tags.LibraryTags

/**
 * @param builderModifier Configure [PayBoxBuilder]
 */
data class PayBoxLibrary(
  val builderModifier: PayBoxBuilder.() -> PayBoxBuilder,
) : LibraryInitializer {

  /**
   * False until registerDependents runs; afterwards it reflects only whether app check is present.
   */
  var syncAvailable = false

  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    return setOf(
      ErrorReporterLibrary::class.java,
      EventBoxLibrary::class.java,
      RemoteConfigLibrary::class.java
    )
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    syncAvailable =
      orderedLibraries.filterIsInstance(AppCheckLibrary::class.java).firstOrNull() != null
  }

  override fun getTags(): Array<String> {
    return LibraryTags.PAY_BOX +
      LibraryTags.EVENT_BOX +
      LibraryTags.COMMON +
      LibraryTags.REMOTE_CONFIG
  }
}
