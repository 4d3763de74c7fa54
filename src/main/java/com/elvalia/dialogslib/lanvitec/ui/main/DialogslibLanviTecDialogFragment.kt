/*
 * Shows a wide cross-promo dialog that rounds the app icon, lists screenshots from a resource
 * array, opens a preview on a screenshot tap, and wires the close and open buttons. The app data
 * comes from the fragment arguments under KEY_CROSS_PROMO_DATA, and without it the dialog
 * dismisses itself before the open button is wired. An open event is tracked only when there is no
 * saved state, so it is not sent again after a restore. An IllegalStateException thrown while
 * showing is swallowed.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.adlib.MapHelper
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.lanvitec.ui.preview.DialogslibLanviTecPreviewFragment
import com.elvalia.dialogslib.lanvitec.ui.preview.SSPreviewData
import bindings.DialogslibLanviTecBinding
import eventdata.EventMapHelper
import ui.helpers.invokeIfNull
import net.elvalia.analyticslib.eventbox.EventBox
import bindingdelegate.ViewBindingDelegate

class DialogslibLanviTecDialogFragment : DialogFragment() {

    private val binding by ViewBindingDelegate<DialogslibLanviTecBinding>(R.layout.dialogslib_cross_promo)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog is built with it.
        setStyle(STYLE_NORMAL, R.style.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the binding delegate, so the given inflater and container are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appIcon = binding.imageViewAppIcon
        appIcon.setShapeAppearanceModel(
            binding.imageViewAppIcon.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.dialogslibLanviTecAppIconCornerRadius).toFloat())
                .build()
        )

        // Entries with no resource ID (getResourceId returns 0) are dropped, so three entries with
        // one missing give two SSData items; the TypedArray is recycled once the list is built.
        val list = resources.obtainTypedArray(R.array.dialogslib_cross_promo_ss_items).let {
            val length = it.length()
            List(length) { index ->
                val rID = it.getResourceId(index, 0)
                if (rID != 0) SSData(rID) else null
            }.filterNotNull().also { _ ->
                it.recycle()
            }
        }

        binding.recyclerViewScreenshots.adapter = LanviTecSsAdapter().apply {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
            // The preview receives a copy of the whole list and the tapped index, and it is shown
            // as a child of this dialog.
            itemClickListener = { index ->
                val data = SSPreviewData(list.toMutableList(), index)
                val df = DialogslibLanviTecPreviewFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_SS_PREVIEW_DATA", data)
                    }
                }
                df.show(childFragmentManager, null)
            }
        }

        binding.buttonClose.setOnClickListener(LanviTecClickListener(this, 0))

        // if data is null, dismiss the dialog
        val data = arguments?.getParcelable<DialogslibLanviTecData>("KEY_CROSS_PROMO_DATA") ?: run {
            dismissAllowingStateLoss()
            return
        }
        binding.buttonOpen.setOnClickListener(InstallClickListener(data, this))

        // check if savedInstanceState is null, if yes send event
        savedInstanceState.invokeIfNull {
            val eventData = emptyMap<String, Any>()
            val payload = MapHelper.emptyPayload(
                "cross_promo_dialog_open",
                "eventName",
                eventData,
                "eventData",
                "payload"
            )
            val eventItems = LinkedHashMap<String, Any>()
            val mergedPayload = EventMapHelper.combine(eventItems, eventData, payload)
            // The event is tagged with the app's short name under the key app.
            val appItem = "app" to data.shortAppName
            eventItems[appItem.first] = appItem.second
            EventBox.track("cross_promo_dialog_open", eventItems, mergedPayload)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (_: IllegalStateException) {
            // ignore this exception
        }
    }
}
