/*
 * Maps the app's current media-read permissions to a StoragePermissionState, checking newer
 * API-level permissions first and falling back to legacy storage permissions.
 */
package com.elvalia.gallerylib.ui.common.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import androidx.core.content.ContextCompat

internal fun Context.getStoragePermissionState(): StoragePermissionState {
    return when {
        // On API 33 and above, READ_MEDIA_IMAGES is checked first, so a device that grants both it
        // and user-selected access reports FULL_ACCESS.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (
                (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES))) -> StoragePermissionState.FULL_ACCESS
        // Reached only when image access is not granted; on API 34 and above, a user-selected
        // subset of media gives PARTIALLY_GRANTED.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        == PackageManager.PERMISSION_GRANTED
                ) -> StoragePermissionState.PARTIALLY_GRANTED
        // Above API 29, READ_EXTERNAL_STORAGE counts as full access. If every check up to here
        // fails, on any version, a granted WRITE_EXTERNAL_STORAGE still gives FULL_ACCESS, and
        // anything else gives DENIED.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && (
                (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))) -> StoragePermissionState.FULL_ACCESS
        (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) -> StoragePermissionState.FULL_ACCESS
        else -> StoragePermissionState.DENIED
    }
}
