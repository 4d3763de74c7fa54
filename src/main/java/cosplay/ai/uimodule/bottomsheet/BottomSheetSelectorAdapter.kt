package cosplay.ai.uimodule.bottomsheet

import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.RowAdapter

/** The option rows of a BottomSheetSelectorDialog; a tapped row's data goes to the listener. */
class BottomSheetSelectorAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(BottomSheetSelectorDelegate())) {

    fun setItems(items: List<BaseAdapterData>?) = submitList(items)
}
