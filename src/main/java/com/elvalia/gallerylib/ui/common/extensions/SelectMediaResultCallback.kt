package com.elvalia.gallerylib.ui.common.extensions

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A callback that handles the result of a media selection intent.
 *
 * @property callback A lambda that gets invoked with a list of selected [Uri]s.
 */
class SelectMediaResultCallback(
    private val callback: (List<Uri>) -> Unit
) : ActivityResultCallback<ActivityResult> {

    /**
     * Results other than RESULT_OK never call callback, so a cancelled pick leaves the caller
     * waiting with nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data
                if (intent != null) {
                    // A set is used because a picker may put the same Uri in both data and
                    // clipData; insertion order is kept, data first.
                    val uris = mutableSetOf<Uri>() // Avoid duplicates

                    // Single selection
                    intent.data?.let { uris.add(it) }

                    // Multi-selection (ClipData)
                    intent.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            // ClipData items without a Uri, such as text-only items, are skipped.
                            clipData.getItemAt(i).uri?.let { uris.add(it) }
                        }
                    }

                    callback(uris.toList())
                } else {
                    // RESULT_OK with no intent still calls back, with an empty list.
                    callback(emptyList())
                }
            }
        }
    }
}
