package skins

import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeData
import ui.adapter.RowAdapter
import ui.skinselect.SkinTypeDelegate
import ui.skinselect.SkinTypeHeaderDelegate

/** The skin step's grid: a header, then one swatch per skin tone; a tapped swatch goes to the listener. */
class SkinTypeAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(SkinTypeHeaderDelegate(), SkinTypeDelegate())) {

    /** Marks the given swatch as the only chosen one. */
    fun changeSelection(item: SkinTypeData) {
        submitList(currentList.map { if (it is SkinTypeData) it.copy(isSelected = it.id == item.id) else it })
    }
}
