/*
 * TEMPORARY (billing part): the two members of remoteconfiglib's facade that payboxlib reads, with
 * tester mode off (its default), until issue 7's remoteconfiglib lands in main. Delete this file
 * then: its RemoteConfig and RemoteConfigFacade take these names.
 */
package com.elvalia.remoteconfiglib

object RemoteConfigFacade {
    fun require() = this
    fun isTesterModeOn() = false
}

typealias RemoteConfig = RemoteConfigFacade
