/*
 * Bottom-sheet dialog offering two options. Each option view gets a click listener built with this
 * dialog and its own index. show is overridden to add the fragment in a transaction, retrying with
 * state loss allowed when the first commit fails.
 */
package com.elvalia.dialogslib.pickeroptionsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.search.CloseClickListener
import bindingdelegate.ViewBindingDelegate
import com.elvalia.dialogslib.R
import resources.StyleIds as StyleRes
import bindings.DialogPickerOptionsBinding
import ve.PickerClickListener

class PickerOptionsDialog : BottomSheetDialogFragment() {

    /**
     * The delegate supplies the binding for dialog_picker_options, which onCreateView returns as
     * the root.
     */
    private val binding: DialogPickerOptionsBinding by ViewBindingDelegate<DialogPickerOptionsBinding>(R.layout.dialog_picker_options)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog and view are built, so it applies to
        // them.
        setStyle(STYLE_NORMAL, StyleRes.LyrebirdBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The second option uses index 1 and the first uses index 0.
        binding.secondOption.setOnClickListener(CloseClickListener(this, 1))
        binding.firstOption.setOnClickListener(PickerClickListener(this, 0))
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A plain commit throws IllegalStateException once the manager's state is saved.
            manager.beginTransaction()
                .add(this, tag)
                .commit()
        } catch (e: IllegalStateException) {
            // Retry allowing state loss when the state has already been saved.
            try {
                // If this retry also fails, the error is swallowed and the dialog is not shown.
                manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss()
            } catch (ignored: IllegalStateException) {
            }
        }
    }
}
