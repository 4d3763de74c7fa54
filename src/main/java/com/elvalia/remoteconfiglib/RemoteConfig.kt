/*
 * The names callers use for the remote config entry point; all of them are RemoteConfigFacade.
 */
package com.elvalia.remoteconfiglib

typealias RemoteConfig = RemoteConfigFacade
typealias RemoteConfigHolder = RemoteConfigFacade
