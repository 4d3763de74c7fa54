/*
 * Shows a short toast with a string resource on the given activity.
 */
package ui.helpers

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showToast(@StringRes messageResourseId: Int) =
    Toast.makeText(this, messageResourseId, Toast.LENGTH_SHORT).show()
