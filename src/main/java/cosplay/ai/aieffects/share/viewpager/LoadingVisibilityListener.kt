/*
 * Shows the loading layout when loading is true; otherwise it hides the layout only if no
 * selection is pending.
 */
package cosplay.ai.aieffects.share.viewpager

import android.view.View

/**
 * Toggles the loading layout visibility.
 */
internal class LoadingVisibilityListener(
    private val fragment: VideoFragment
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        updateVisibility(value)
    }

    private fun updateVisibility(visible: Boolean?) {
        if (visible == true) {
            fragment.binding?.loadingLayout?.visibility = View.VISIBLE
        } else {
            // A non-null selectedState, which ToggleRequestCollector sets while loading, leaves
            // the loading layout's visibility unchanged.
            fragment.effectsViewModel.selectedState.value ?: run {
                fragment.binding?.loadingLayout?.visibility = View.GONE
            }
        }
    }
}
