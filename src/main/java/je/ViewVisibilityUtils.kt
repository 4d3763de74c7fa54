/*
 * View visibility helpers the ad banner uses (only the ones it calls).
 */
package je

import android.view.View
import android.view.ViewGroup

object ViewVisibilityUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Shows a container while it holds a view and removes it from the layout when it is empty. */
    fun refresh(view: ViewGroup) {
        view.visibility = if (view.childCount > 0) View.VISIBLE else View.GONE
    }
}
