/*
 * Asks again for the storage permissions through the gallery's permission launcher on each click.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import gallery.permission.storagePermissions

internal class PartialAccessClickListener(
    private val fragment: GalleryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.multiplePermissionLauncher.launch(storagePermissions)
    }
}
