/*
 * Declares an event box initializer with no dependencies; registerDependents scans the ordered
 * initializer list and sets three flags telling which of the remote config, pay box and
 * acquisition initializers are present.
 */
package com.elvalia.initlib.libraries

import net.elvalia.analyticslib.eventbox.EventSender
import tags.LibraryTags

/**
 * @param builderModifier Configure [net.elvalia.analyticslib.eventbox.EventSender] through builder
 */
data class EventBoxLibrary(
  val builderModifier: EventSender.Builder.() -> EventSender.Builder
) : LibraryInitializer {

  /**
   * These flags stay false until registerDependents runs, and each call overwrites them.
   */
  var remoteConfigAvailable = false
  var payBoxAvailable = false
  var analyticsAvailable = false

  override fun getDependencies(): Set<Class<out LibraryInitializer>> {
    // This library does not depend on anything
    return emptySet()
  }

  override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    // True when any instance of the class is in the list, whatever its position.
    remoteConfigAvailable =
      orderedLibraries.filterIsInstance(RemoteConfigLibrary::class.java).firstOrNull() != null

    payBoxAvailable =
      orderedLibraries.filterIsInstance(PayBoxLibrary::class.java).firstOrNull() != null

    analyticsAvailable =
      orderedLibraries.filterIsInstance(AcquisitionLibrary::class.java).firstOrNull() != null
  }

  override fun getTags(): Array<out String> {
    return LibraryTags.EVENT_BOX
  }
}
