/*
 * Forwards a click to the list view's applyMultiSelectListener and does nothing when that listener
 * is null.
 */
package app.gallery.selectedlist

import android.view.View
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView

class SelectedMediaListClickListener(val listView: SelectedMediaListView) :
    View.OnClickListener {
    override fun onClick(view: View) {
        listView.applyMultiSelectListener?.invoke()
    }

}
