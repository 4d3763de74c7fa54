package cosplay.ai.aiavatars.steps.selectstyle

import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStyleData

/**
 * Items that are not SelectStyleData are ignored.
 */
internal fun SelectStyleFragment.onItemSelected(item: Any) {
    if (item is SelectStyleData) {
        val id = item.id
        // At most five styles may be selected at once
        if (viewModel.styles.value.size < 5) {
            item.isSelected = !item.isSelected
            adapter?.notifyItemChanged(item.position, item)
            if (item.isSelected) {
                // A null id is stored as "-1", and deselection removes that same entry.
                viewModel.styles.value.add(id ?: "-1")
            } else {
                viewModel.styles.value.remove(id ?: "-1")
            }
            updateButtons()
        } else {
            if (item.isSelected) {
                item.isSelected = false
                viewModel.styles.value.remove(id ?: "-1")
                updateButtons()
                adapter?.notifyItemChanged(item.position, item)
            }
        }
    }
}
