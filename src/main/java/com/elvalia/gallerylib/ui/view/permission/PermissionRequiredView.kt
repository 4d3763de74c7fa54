/*
 * Shows a prompt asking for photo access when gallery permission is missing, and hides itself
 * otherwise. It starts hidden. Each setPermissionState call either hides it or fills the title,
 * description and action text for the given state before showing it. A tap on the action goes
 * unchanged to the callback from setOnActionClicked, so the caller decides what the tap does in
 * each state.
 */
package com.elvalia.gallerylib.ui.view.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elvalia.gallerylib.ui.GalleryPermissionState
import resources.R
import sharedresources.R as SharedR

class PermissionRequiredView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.view_permission_required, this, true)

    private val titleView = rootView.findViewById<TextView>(R.id.textViewTitle)
    private val actionView = rootView.findViewById<TextView>(R.id.textViewAction)
    private val descriptionView = rootView.findViewById<TextView>(R.id.textViewDescription)

    init {
        // Stays hidden until setPermissionState reports a denied state.
        visibility = View.GONE
    }

    fun setOnActionClicked(onClicked: () -> Unit) {
        // Each call replaces the previous click listener, so only the latest callback runs.
        actionView.setOnClickListener {
            onClicked()
        }
    }

    fun setPermissionState(permissionState: GalleryPermissionState) {
        when (permissionState) {
            GalleryPermissionState.GRANTED -> {
                visibility = View.GONE
            }
            // Partial access is treated like full access, so the prompt is not shown.
            GalleryPermissionState.PARTIAL_GRANTED -> {
               visibility = View.GONE
            }
            GalleryPermissionState.DENIED -> {
                titleView.text = resources.getString(SharedR.string.gallerylib_access_to_photos)
                descriptionView.text = resources.getString(SharedR.string.gallerylib_storage_permission_required_allow)
                actionView.text = resources.getString(SharedR.string.gallerylib_allow_access)
                visibility = View.VISIBLE
            }
            // Uses the same title as DENIED, but the text points the user to the app settings
            // instead of an in-app request.
            GalleryPermissionState.PERMANENTLY_DENIED -> {
                titleView.text = resources.getString(SharedR.string.gallerylib_access_to_photos)
                descriptionView.text = resources.getString(SharedR.string.gallerylib_storage_permission_required_go_to_app_settings)
                actionView.text = resources.getString(SharedR.string.gallerylib_go_to_settings)
                visibility = View.VISIBLE
            }
        }
    }
}
