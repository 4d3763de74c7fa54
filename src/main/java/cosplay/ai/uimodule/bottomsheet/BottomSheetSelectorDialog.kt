/*
 * Wraps a Material BottomSheetDialog that lists BottomSheetSelectorData rows and reports the row
 * the user taps. The constructor inflates and binds the content view and sets the sheet to open
 * fully expanded, but nothing appears until configure runs the caller's block, attaches the
 * adapter, loads items and shows the dialog. A row tap goes from the lazy adapter into
 * resultClicked, which hands the row to resultListener and closes the sheet. items is read only
 * inside configure, after the caller's block has run.
 */
package cosplay.ai.uimodule.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cosplay.ai.uimodule.extensions.logScreenSizeDp
import app.ui.panel.RecyclerLayoutBinding
import app.resources6.LayoutIds
import resources.StyleIds
import app.resources6.SwitchIds

class BottomSheetSelectorDialog(context: Context) {
    /**
     * Inflation below uses dialog.context, which carries this style, rather than the raw context.
     */
    private val dialog = BottomSheetDialog(context, StyleIds.LocalBottomSheetDialog)
    var items: List<BottomSheetSelectorData>? = null

    var resultListener: ((result: Any) -> Unit)? = null
    /**
     * Created on first use in configure; its lambda sends every row tap to resultClicked.
     */
    private val bottomSheetSelectorAdapter by lazy {
        BottomSheetSelectorAdapter {
            resultClicked(it)
        }
    }

    /**
     * Set once in init from bindDialogView, so it is ready before configure runs.
     */
    private lateinit var binding: RecyclerLayoutBinding

    init {
        context.logScreenSizeDp()

        // Inflated with no parent because setContentView attaches it afterwards.
        val dialogView = LayoutInflater.from(dialog.context)
            .inflate(LayoutIds.dialog_bottom_sheet_selector, null, false)

        binding = bindDialogView(dialogView)

        dialog.setContentView(dialogView)
        dialog.setCancelable(true)

        dialog.setCanceledOnTouchOutside(true)
        // With skipCollapsed and STATE_EXPANDED, the sheet opens at full height, and dragging it
        // down hides it without stopping at the collapsed height.
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Looks up the required views; throws naming the first one that is missing.
    private fun bindDialogView(dialogView: View): RecyclerLayoutBinding {
        // icTextStart and textViewRow are only checked for presence; the binding keeps the cancel
        // row, the list and viewKeeper.
        var missingId = SwitchIds.cancelButton
        val cancelButton = ViewBindings.findChildViewById<View>(dialogView, missingId) as ConstraintLayout?
        if (cancelButton != null) {
            missingId = SwitchIds.icTextStart
            if (ViewBindings.findChildViewById<View>(dialogView, missingId) as AppCompatImageView? != null) {
                missingId = SwitchIds.list_view
                val rvBigFeatures = ViewBindings.findChildViewById<View>(dialogView, missingId) as RecyclerView?
                if (rvBigFeatures != null) {
                    missingId = SwitchIds.textViewRow
                    if (ViewBindings.findChildViewById<View>(dialogView, missingId) as TextView? != null) {
                        missingId = SwitchIds.viewKeeper
                        val viewKeeper = ViewBindings.findChildViewById<View>(dialogView, missingId) as FrameLayout?
                        if (viewKeeper != null) {
                            // Assumes the inflated root is a ConstraintLayout.
                            return RecyclerLayoutBinding(
                                dialogView as ConstraintLayout, cancelButton, rvBigFeatures, viewKeeper
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
        )
    }

    /**
     * Runs the caller's setup (items, resultListener), fills the list and shows the sheet; the
     * cancel row closes it without a result.
     */
    fun configure(config: BottomSheetSelectorDialog.() -> Unit): BottomSheetSelectorDialog {
        // The block runs first so that items and resultListener are set before the adapter is
        // loaded; if items is left null, null is passed to setItems.
        apply(config)
        binding.recyclerView.adapter = bottomSheetSelectorAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.rootLayout.context)
        bottomSheetSelectorAdapter.setItems(items)
        // Tapping contentLayout dismisses the sheet without calling resultListener.
        binding.contentLayout.setOnClickListener { dismiss() }
        // Each call repeats the adapter setup with the current items and shows the dialog again.
        dialog.show()
        return this
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Values that are not BottomSheetSelectorData are ignored and the sheet stays open; the
     * listener receives the whole row, including its data payload.
     */
    private fun resultClicked(item: Any) {
        if (item is BottomSheetSelectorData) {
            resultListener?.invoke(item)
            // Dismissed only after the listener returns, so the listener runs while the sheet is
            // still showing.
            dialog.dismiss()
        }
    }
}
