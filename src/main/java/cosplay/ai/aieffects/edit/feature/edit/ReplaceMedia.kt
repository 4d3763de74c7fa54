/*
 * Swaps the edit screen's source image for a new file and restarts processing. It sends an
 * analytics event, clears old results, stores the path and ratio with no applied image, then
 * reprocesses with the selected filter.
 */
package cosplay.ai.aieffects.edit.feature.edit

import androidx.lifecycle.viewModelScope
import eventdata.EventMapHelper
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

fun MelriVanEditFragmentViewModel.replaceMedia(
    selectedImagePath: String
) = viewModelScope.launch {
    val eventBox = EventBox
    val eventData = emptyMap<String, Any>()
    val payload = emptyMap<String, Any>()
    val eventParams = LinkedHashMap<String, Any>()
    eventBox.track(
        "ai_effect_replace_media",
        eventParams,
        EventMapHelper.combine(eventParams, eventData, payload)
    )

    // Results made from the old image no longer match, so they are dropped first.
    appliedFilePaths.clear()

    mutableUiState.value?.let { state ->
        val newRatio = getBitmapRatio(selectedImagePath)
        mutableUiState.value = state.copy(
            selectedImagePath = selectedImagePath,
            selectedImageRatio = newRatio,
            appliedFilterImagePath = null
        )
    }

    // This is read after the update. It is null if no item is selected, and that null is passed
    // on.
    val selectedFilterId = mutableUiState.value
        ?.items
        ?.firstOrNull { it.isSelected }
        ?.filter
        ?.id

    startEditProgress(
        filePath = selectedImagePath,
        filterId = selectedFilterId
    )
}
