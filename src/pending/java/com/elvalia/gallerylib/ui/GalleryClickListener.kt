/*
 * Handles two unrelated clicks picked by the integer type, with target and argument cast to
 * whatever that type expects. Type 0 opens the native app picker dialog from the gallery, behind
 * the same maximum selection check as the camera button. Any other type forwards a promoted result
 * row's data to its view holder's click callback.
 */
package com.elvalia.gallerylib.ui

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalia.gallerylib.ui.nativepicker.NativeAppPickerDialog
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultPromotedData
import permission.getStoragePermissions
import resultrows.PromotedAdapterDelegate
import resources.R

internal class GalleryClickListener(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as GalleryFragment
                val layout = argument as ConstraintLayout?
                if (fragment.galleryFragmentViewModel.isMaxSelectionReached()) {
                    val activity = fragment.requireActivity()
                    val message = fragment.resources.getString(
                        R.string.gallerylib_message_select_max,
                        fragment.galleryFragmentViewModel.galleryConfig.maxSelectionCount.toString()
                    )
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                } else {
                    layout!!
                    // Up to Android 10 the storage permissions are requested first.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // On Android 10 and below the dialog is wrapped in pendingPermissionAction
                        // and storage permissions are requested; on newer versions it is shown at
                        // once under the same tag.
                        fragment.pendingPermissionAction = {
                            NativeAppPickerDialog().show(fragment.parentFragmentManager, "FRAGMENT_TAG_NATIVE_APP_PICKER")
                        }
                        fragment.permissionLauncher.launch(getStoragePermissions())
                    } else {
                        NativeAppPickerDialog().show(fragment.parentFragmentManager, "FRAGMENT_TAG_NATIVE_APP_PICKER")
                    }
                }
            }
            else -> {
                val viewHolder = target as PromotedAdapterDelegate.PromotedViewHolder
                val promotionData = argument as ResultPromotedData
                // A null itemClickListener makes the click do nothing.
                viewHolder.itemClickListener?.invoke(promotionData)
            }
        }
    }
}
