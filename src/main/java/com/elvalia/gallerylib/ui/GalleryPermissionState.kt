package com.elvalia.gallerylib.ui

/**
 * Defines different sets of permission state for the gallery
 */
enum class GalleryPermissionState {
    /**
     * The storage permissions granted.
     */
    GRANTED,

    /**
     * In this state, some of the permission seems to be given by the user but the permissions still
     * being requested.
     */
    PARTIAL_GRANTED,

    /**
     * The permissions are not granted because user clicked deny but this click is not a permanent
     * refuse of the permissions.
     */
    DENIED,

    /**
     * The permissions are permanently refused by the user.
     */
    PERMANENTLY_DENIED
}
