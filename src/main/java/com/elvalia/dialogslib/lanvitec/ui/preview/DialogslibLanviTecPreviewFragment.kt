/*
 * Shows a full-screen dialog that pages through screenshot preview items taken from its arguments.
 * The caller stores an SSPreviewData under KEY_SS_PREVIEW_DATA. onViewCreated reads it, fills a
 * LanviTecPreviewAdapter with its items and adds a page indicator. Tapping the background or the
 * close icon passes this fragment to a dismiss listener.
 */
package com.elvalia.dialogslib.lanvitec.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import bindingdelegate.ViewBindingDelegate
import com.elvalia.dialogslib.R
import bindings.DialogslibLanviTecPreviewBinding
import app.lanvitec.preview.LanviTecPreviewAdapter
import app.lanvitec.preview.DialogDismissClickListener
import app.lanvitec.preview.DialogDismissListener
import ui.pageindicator.PageIndicatorDecoration

class DialogslibLanviTecPreviewFragment : DialogFragment() {

    private val viewBindingDelegate =
        ViewBindingDelegate<DialogslibLanviTecPreviewBinding>(R.layout.dialogslib_cross_promo_preview)

    private val binding by viewBindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so it is already in place when the dialog is
        // built later and the full-screen theme applies.
        setStyle(STYLE_NORMAL, R.style.DialogslibFullScreenDialogTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view comes from the binding delegate, so the inflater and container arguments go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, or nothing is stored under the key, this is null. The list
        // then gets no adapter, but both dismiss listeners are still set.
        val previewData = arguments?.getParcelable<SSPreviewData>(KEY_SS_PREVIEW_DATA)

        previewData?.let {
            binding.rvSsPreviews.addItemDecoration(PageIndicatorDecoration(resources))

            binding.rvSsPreviews.adapter = LanviTecPreviewAdapter().apply {
                val ssDataList = it.ssDataList
                items.clear()
                items.addAll(ssDataList)
                notifyDataSetChanged()
            }

            // Snaps the list to whole items
            PagerSnapHelper().attachToRecyclerView(binding.rvSsPreviews)
            binding.rvSsPreviews.scrollToPosition(it.initialSelectedItemIndex)
        }

        binding.root.setOnClickListener(DialogDismissListener(this))
        binding.ivDismiss.setOnClickListener(DialogDismissClickListener(this))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If the manager throws IllegalStateException, the dialog is not shown and the caller gets
        // no error.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            //do nothing
        }
    }

    companion object {

        const val KEY_SS_PREVIEW_DATA = "KEY_SS_PREVIEW_DATA"
    }
}
