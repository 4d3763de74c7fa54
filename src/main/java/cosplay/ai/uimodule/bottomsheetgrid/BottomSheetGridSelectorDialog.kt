/*
 * Shows a two-column staggered grid of BottomSheetGridSelectorData inside a scroll view that has
 * bottom-sheet behaviour, and reports which item the user taps. Callers pass the list, a
 * BottomSheetCallback and a result listener to setData. The adapter sends each tap to
 * resultClicked, which gives the item to resultListener and then collapses the sheet. The binding
 * is inflated in a property initializer, so it exists before init calls setupViews.
 */
package cosplay.ai.uimodule.bottomsheetgrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.panel.ListScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.bottomsheetgrid.data.BottomSheetGridSelectorData
import resources.StyleIds

class BottomSheetGridSelectorDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CoordinatorLayout(context, attrs, defStyleAttr) {
    val binding = ListScreenBinding.inflate(LayoutInflater.from(context), this, true)
    private var items: MutableList<BottomSheetGridSelectorData>? = null
    var resultListener :((BottomSheetGridSelectorData) -> Unit)? = null
    private var bottomSheetCallback: BottomSheetCallback? = null

    /**
     * Created on first access, which happens in setupViews during init. It holds resultClicked, so
     * a tap reads whatever resultListener is set at that moment.
     */
    private val bottomSheetGridAdapter:BottomSheetGridAdapter  by lazy {
        BottomSheetGridAdapter(::resultClicked)
    }

    init {
        // The dialog instance is created and then discarded
        BottomSheetDialog(context,StyleIds.LocalBottomSheetPeekDialog)
        setupViews()
    }

    fun setupViews() {
        val scrollView = binding?.scrollView
        // BottomSheetBehavior.from throws IllegalArgumentException unless scrollView is a
        // CoordinatorLayout child whose behavior is a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(scrollView!!)
        // Runs on every setData, so each call adds the current callback; setData removes the
        // previous one first.
        bottomSheetCallback?.let { behavior.addBottomSheetCallback(it) }
        binding?.recyclerView?.adapter = bottomSheetGridAdapter
        // Each setupViews call installs a new two-column vertical manager, while the adapter stays
        // the same lazy instance.
        binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL)
    }

    fun setCollapsed(){
        val scrollView = binding?.scrollView
        BottomSheetBehavior.from(scrollView!!).state = BottomSheetBehavior.STATE_COLLAPSED
    }
    fun setData(bottomSheetModel: MutableList<BottomSheetGridSelectorData>? , callback: BottomSheetCallback,result: ((BottomSheetGridSelectorData) -> Unit)?){
        this.items = bottomSheetModel
        this.resultListener = result
        // This cast holds because BottomSheetGridSelectorData implements BaseAdapterData; a null
        // list is passed on as null.
        this.bottomSheetGridAdapter.submitList(bottomSheetModel as List<BaseAdapterData>?)
        // The old callback must be removed through the stored reference before that reference is
        // replaced. Otherwise it stays registered next to the new one.
        this.bottomSheetCallback?.let { BottomSheetBehavior.from(binding?.scrollView!!).removeBottomSheetCallback(it) }
        this.bottomSheetCallback = callback
        setupViews()
    }

    private fun resultClicked(item: Any){
        // The adapter's listener takes Any, so items of any other type are ignored and the sheet
        // is not collapsed.
        if(item is BottomSheetGridSelectorData){
            resultListener?.invoke(item)
            setCollapsed()
        }
    }
}
