package cosplay.ai.aiavatars.steps.selectstyle

import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStyleData

/**
 * Items that are not SelectStyleData are ignored.
 */
internal fun SelectStyleFragment.onItemSelected(item: Any) {
    if (item is SelectStyleData) {
        val id = item.id
        // At most five styles may be selected at once
        if (viewModel.selectedIds.value.size < 5) {
            item.selected = !item.selected
            adapter?.notifyItemChanged(item.position, item)
            if (item.selected) {
                // A null id is stored as "-1", but deselection removes the null id, so that entry
                // stays.
                viewModel.selectedIds.value.add(id ?: "-1")
            } else {
                viewModel.selectedIds.value.remove(id)
            }
            updateButtons()
        } else {
            if (item.selected) {
                item.selected = false
                viewModel.selectedIds.value.remove(id)
                updateButtons()
                adapter?.notifyItemChanged(item.position, item)
            }
        }
    }
}
