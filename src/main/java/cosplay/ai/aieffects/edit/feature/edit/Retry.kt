/*
 * With no effects loaded, this reruns startEditProgress on the current image and filter; otherwise
 * it reselects the current filter, if one is set.
 */
package cosplay.ai.aieffects.edit.feature.edit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MelriVanEditFragmentViewModel.retry() = viewModelScope.launch {
    if (isEffectListEmpty()) {
        mutableUiState.value?.let { state ->
            startEditProgress(
                filePath = state.selectedImagePath,
                filterId = currentFilterId
            )
        }
    } else {
        mutableUiState.value?.let {
            currentFilterId?.let { selectFilter(it) }
        }
    }
}
