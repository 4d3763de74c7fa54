package cosplay.ai.uimodule.bottomsheetshare

import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.RowAdapter

/** The share targets of a BottomSheetShareView; a tapped row's data goes to the listener. */
class BottomSheetShareAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(BottomSheetShareDelegate())) {

    fun setItems(items: List<BaseAdapterData>?) = submitList(items)
}
