/*
 * Holds the edit screen's state: the selected image path, an optional ratio whose width and height
 * are nullable strings, the path of an applied filter result, and the effect items.
 * BackClickListener treats a null or empty appliedFilterImagePath as no filter applied.
 */
package cosplay.ai.aieffects.edit.feature.edit

data class MelriVanEditFragmentViewState(
    val selectedImagePath: String,
    val selectedImageRatio: Ratio?,
    val appliedFilterImagePath: String?,
    val items: List<MelriVanItemViewState>
) {
    data class Ratio(
        val width: String?,
        val height: String?
    )
}
