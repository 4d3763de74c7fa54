/*
 * Asks again for the storage permissions through the gallery's permission launcher on each click.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import permission.getStoragePermissions

internal class PartialAccessClickListener(
    private val fragment: GalleryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.permissionLauncher.launch(getStoragePermissions())
    }
}
