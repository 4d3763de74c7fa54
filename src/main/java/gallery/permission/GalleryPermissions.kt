/*
 * Picks the image-access permissions for the running Android version, and gives GalleryFragment
 * two checks over any permissions passed in: one for denial with no rationale to show, one for
 * full grant.
 */
package gallery.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.elvalia.gallerylib.ui.GalleryFragment

val storagePermissions: Array<String>
    get() = when {
        // On API 34 and above, both the full image permission and the user-selected-media
        // permission are returned.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)

        // The test is strictly greater than Q, so API 29 itself falls through to the write-storage
        // branch.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ->
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        else ->
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

fun GalleryFragment.hasMissingPermissions(vararg permission: String): Boolean {

    // True if any permission is denied and no rationale would be shown, such as when it was never
    // requested or further prompts were refused; with no arguments, the result is false.
    return permission.any {
        requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_DENIED &&
                !shouldShowRequestPermissionRationale(it)
    }
}

fun GalleryFragment.hasAllPermissions(vararg permission: String): Boolean {
    // With no arguments, the result is true, since all() over an empty array is true.
    return permission.all {
        requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }
}
