/*
 * Per-item list state: the filter, whether it is selected, and the user's pro flag.
 */
package cosplay.ai.aieffects.edit.feature.edit

import cosplay.ai.aieffects.edit.feature.edit.model.Filter

data class MelriVanItemViewState(
    var isSelected: Boolean,
    val filter: Filter,
    val isUserPro: Boolean
)
