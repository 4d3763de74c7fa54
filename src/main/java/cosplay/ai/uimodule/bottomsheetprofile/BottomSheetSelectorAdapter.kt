package cosplay.ai.uimodule.bottomsheetprofile

import ui.adapter.RowAdapter

/** The profile rows of a BottomSheetProfileSelectorDialog; a tapped row's data goes to the listener. */
class BottomSheetSelectorAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(BottomSheetProfileAdapter()))
