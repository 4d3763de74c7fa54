/*
 * Opens the permission settings page when the snackbar action runs, and does nothing if the
 * fragment has no context.
 */
package com.elvalia.gallerylib.ui

import kotlin.jvm.internal.Lambda
import settings.launchPermissionPage

internal class CameraSettingsPromptFromPermissions(private val fragment: GalleryFragment) : Lambda<Unit>(
    0
), () -> Unit {
    override fun invoke() { fragment.context?.launchPermissionPage() }
}
