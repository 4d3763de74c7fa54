/*
 * Removes the GalleryFragment found under a fixed tag, if there is one, committing even after
 * state has been saved.
 */
package com.elvalia.gallerylib.ui.common.extensions

import androidx.fragment.app.FragmentManager
import com.elvalia.gallerylib.ui.GalleryFragment

internal fun FragmentManager.removeGalleryFragment() {
    val fragment = findFragmentByTag("gallery_lib_fragment_tag") as? GalleryFragment
    fragment?.let { beginTransaction().remove(it).commitAllowingStateLoss() }
}
