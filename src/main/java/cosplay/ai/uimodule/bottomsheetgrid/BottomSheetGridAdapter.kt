package cosplay.ai.uimodule.bottomsheetgrid

import ui.adapter.RowAdapter

/** The image tiles of a BottomSheetGridSelectorDialog; a tapped tile's data goes to the listener. */
class BottomSheetGridAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(BottomSheetGridItemDelegate()))
