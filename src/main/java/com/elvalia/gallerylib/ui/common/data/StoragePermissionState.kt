package com.elvalia.gallerylib.ui.common.data

/**
 * Represents the current state of storage permissions.
 *
 * This enum is used to indicate which level of access to storage has been granted to the app:
 * - [FULL_ACCESS]: User has granted full access to media.
 * - [PARTIALLY_GRANTED]: User has granted access to only some media.
 * - [DENIED]: User has not granted any access to storage.
 */
enum class StoragePermissionState {
    /**
     * Full storage access granted.
     */
    FULL_ACCESS,

    /**
     * Partial storage permission granted.
     */
    PARTIALLY_GRANTED,

    /**
     * Storage access denied.
     */
    DENIED
}
