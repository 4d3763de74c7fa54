/*
 * Shows a long-duration snackbar with one action button, and lets its message text span up to five
 * lines.
 */
package com.elvalia.gallerylib.ui.common.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

internal fun showSnackbar(
    context: Context?,
    rootView: View,
    @StringRes messageRes: Int,
    @StringRes actionTextRes: Int,
    onActionClicked: () -> Unit
) {
    val message = rootView.resources.getText(messageRes)
    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)

    snackbar.setAction(actionTextRes) {
        // The callback runs only if a non-null context was passed in; otherwise tapping the action
        // never reaches the caller.
        if (context != null) {
            onActionClicked()
        }
    }

    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.maxLines = 5

    snackbar.show()
}
