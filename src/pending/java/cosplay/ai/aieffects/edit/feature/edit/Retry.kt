/*
 * With no effects loaded, this reruns startEditProgress on the current image and filter; otherwise
 * it reselects the current filter, if one is set.
 */
package cosplay.ai.aieffects.edit.feature.edit

private suspend fun MelriVanEditFragmentViewModel.retry() {
    if (isEffectListEmpty()) {
        mutableUiState.value?.let { state ->
            startEditProgress(
                selectedImagePath = state.selectedImagePath,
                selectedFilterId = currentFilterId
            )
        }
    } else {
        mutableUiState.value?.let {
            currentFilterId?.let { selectFilter(it) }
        }
    }
}
