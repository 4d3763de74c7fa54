/*
 * Shows a bottom sheet listing profile choices and reports the chosen one through a callback. The
 * dialog is built at construction and opens fully expanded with collapsing skipped. configure runs
 * the caller's block, wires the list to the adapter, hooks the title tap and shows the dialog.
 * show stores the list, callback and default choice, then submits the list. Row clicks go to
 * resultClicked, which records the choice and moves the selected marker; tapping the title
 * delivers the current choice and dismisses the sheet.
 */
package cosplay.ai.uimodule.bottomsheetprofile

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cosplay.ai.uimodule.extensions.hideView
import cosplay.ai.uimodule.extensions.logScreenSizeDp
import cosplay.ai.uimodule.extensions.showView
import app.ui.panel.ListWithHeaderBinding
import resources.StyleIds

class BottomSheetProfileSelectorDialog(context: Context) {
    private val dialog = BottomSheetDialog(context, StyleIds.LocalBottomSheetDialog).apply {
        context.logScreenSizeDp()
        val binding = ListWithHeaderBinding.inflate(LayoutInflater.from(this.context), null, false)
        setContentView(binding.rootLayout)

        // mViewBinding is lateinit with no initializer, so this assignment made during the
        // dialog's construction stays in place for configure and resultClicked.
        this@BottomSheetProfileSelectorDialog.mViewBinding = binding

        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        this.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    /**
     * The adapter is lazy, so it and its click lambda are first built when configure or show
     * touches it.
     */
    private val adapter:BottomSheetSelectorAdapter by lazy { BottomSheetSelectorAdapter{ this.resultClicked(it) } }
    private lateinit var mViewBinding: ListWithHeaderBinding
    private var items: List<BottomSheetProfileSelectorData>? = null
    private var selectedData: BottomSheetProfileSelectorData? = null
    private var resultCallback: ((BottomSheetProfileSelectorData) -> Unit)? = null

    fun dismiss(){
        dialog.dismiss()
    }

    fun show(callback: ((BottomSheetProfileSelectorData) -> Unit)?, inputList: List<BottomSheetProfileSelectorData>?) {
        this.items = inputList
        this.resultCallback = callback
        // The first item is the default choice, so tapping the title before any row click returns
        // it. With an empty or null list, selectedData stays null and the title tap delivers nothing.
        this.selectedData = inputList?.getOrNull(0)
        adapter.submitList(this.items)
    }

    fun configure(
        config: BottomSheetProfileSelectorDialog.() -> Unit,
    ): BottomSheetProfileSelectorDialog {
        // The caller's block runs first, so a show call inside it sets items before the list is
        // submitted below.
        apply(config)
        mViewBinding.recyclerView.apply {
            adapter = this@BottomSheetProfileSelectorDialog.adapter
            layoutManager =
                LinearLayoutManager(
                    mViewBinding.rootLayout.context,
                    RecyclerView.VERTICAL,
                    false
                )
            this@BottomSheetProfileSelectorDialog.adapter.submitList(this@BottomSheetProfileSelectorDialog.items)
        }
        mViewBinding.titleText.setOnClickListener{
            this.selectedData?.let { resultCallback?.invoke(it) }
            dismiss()
        }
        dialog.show()
        dialog.behavior.isDraggable = true
        return this
    }

    private fun resultClicked(selectedData: Any) {
        if (selectedData is BottomSheetProfileSelectorData) {
            this.selectedData = selectedData
            // The subtitle is hidden when the clicked item has a null modelId and shown otherwise.
            if (selectedData.modelId == null) hideView(mViewBinding.subtitleText) else showView(mViewBinding.subtitleText)
            // Marks only the clicked item as selected
            this.adapter.currentList.forEachIndexed { index, mobilePlatformProfile ->
                if (mobilePlatformProfile is BottomSheetProfileSelectorData && selectedData.id == mobilePlatformProfile.id) {
                    // Items are changed in place and compared by id, so every item whose id equals
                    // the clicked one becomes selected, including when both ids are null.
                    mobilePlatformProfile.isSelected = true
                    adapter.notifyItemChanged(index, mobilePlatformProfile)
                } else if (mobilePlatformProfile is BottomSheetProfileSelectorData && selectedData.id != mobilePlatformProfile.id) {
                    // Non-matching items are redrawn only if they were selected, so a click
                    // notifies the chosen row plus any rows that were selected before.
                    if (mobilePlatformProfile.isSelected) {
                        mobilePlatformProfile.isSelected = false
                        adapter.notifyItemChanged(index, mobilePlatformProfile)
                    }
                }
            }
        }
    }
}
