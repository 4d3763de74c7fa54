/*
 * Progress states of a remote config sync, written by syncRemoteConfig.
 */
package com.elvalia.remoteconfiglib

enum class SyncStatus {
    PROCESSING, COMPLETED, FAILED, FIREBASE_NOT_SUPPORTED
}
