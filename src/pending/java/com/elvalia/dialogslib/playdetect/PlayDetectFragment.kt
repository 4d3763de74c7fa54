/*
 * Non-cancellable wide dialog whose only listener is on actionView. show swallows the
 * IllegalStateException thrown after state is saved, so the dialog is then not shown.
 */
package com.elvalia.dialogslib.playdetect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import bindingdelegate.ViewBindingDelegate
import com.elvalia.dialogslib.R
import resources.StyleIds as StyleRes
import bindings.DialogslibPlayDetectBinding
import we.PlayDetectClickListener

class PlayDetectFragment : DialogFragment() {

    private val binding: DialogslibPlayDetectBinding by ViewBindingDelegate<DialogslibPlayDetectBinding>(R.layout.dialogslib_play_detect)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so back press and outside touch can't dismiss the dialog.
        isCancelable = false
        // The style must also be set before the dialog is created.
        setStyle(STYLE_NORMAL, StyleRes.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener receives this fragment and index 0.
        binding.actionView.setOnClickListener(PlayDetectClickListener(this, 0))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
            // Not shown when the state has already been saved.
        }
    }
}
