package com.elvalia.remoteconfiglib

/**
 * Waits for the manipulator; its result is not read, so this always yields null.
 */
internal suspend fun RemoteConfigManagerImpl.getJson(): Any? {
    awaitManipulator()
    return null
}
