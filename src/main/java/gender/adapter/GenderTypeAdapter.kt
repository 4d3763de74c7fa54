package gender.adapter

import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeData
import ui.adapter.RowAdapter

/** The gender step's list: a header, then one row per gender; a tapped row goes to the listener. */
class GenderTypeAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(GenderTypeHeaderAdapter(), GenderTypeRowAdapter())) {

    /** Marks the given row as the only chosen one. */
    fun updateSelectedItem(item: GenderTypeData) {
        submitList(currentList.map { if (it is GenderTypeData) GenderTypeData(it.id, it.text, it.id == item.id) else it })
    }
}
