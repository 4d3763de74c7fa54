/*
 * Handles events from the person list adapter. An open-gallery event launches the gallery for that
 * person's processId, with the media already chosen for them. Skin-selection and expand events
 * copy the adapter's current list into the view model.
 */
package cosplay.ai.aiavatars.steps.selectprop

import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditAdapterEvent

internal fun SelectEditPersonFragment.onItemSelected(item: Any) {
    when (item) {
        is SelectEditAdapterEvent.OpenGallery -> {
            val processId = item.selectEditPersonData.processId
            // mapNotNull drops images that have no media data, so a person with nothing chosen
            // yields an empty list.
            val selectedImages = item.selectEditPersonData.selectedImages.mapNotNull { it.mediaUriData }

            launchGallery(processId, selectedImages)
        }
        is SelectEditAdapterEvent.SkinSelected -> {
            editPersonViewModel.updatePersonList(selectPersonAdapter.currentList)
        }
        is SelectEditAdapterEvent.ItemExpanded -> {
            // This runs before the list is pushed, so the list handed to the view model already
            // includes the collapse.
            selectPersonAdapter.collapseExcept(item.selectEditPersonData.processId)
            editPersonViewModel.updatePersonList(selectPersonAdapter.currentList)
        }
        else -> {
        }
    }
}
