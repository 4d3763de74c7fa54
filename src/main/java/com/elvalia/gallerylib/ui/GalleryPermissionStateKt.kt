/*
 * Returns true for GRANTED and PARTIAL_GRANTED, and false for both denied states.
 */
package com.elvalia.gallerylib.ui

/**
 * Checks the permission state is granted or partial granted.
 */
fun GalleryPermissionState.isGrantedOrPartial(): Boolean {
    return this == GalleryPermissionState.GRANTED || this == GalleryPermissionState.PARTIAL_GRANTED
}
