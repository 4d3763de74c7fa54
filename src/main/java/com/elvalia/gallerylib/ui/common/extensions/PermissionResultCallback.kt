/*
 * Forwards a permission result map, from permission name to granted flag, unchanged to the wrapped
 * lambda.
 */
package com.elvalia.gallerylib.ui.common.extensions

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(
    private val callback: (Map<String, Boolean>) -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        callback(result)
    }
}
