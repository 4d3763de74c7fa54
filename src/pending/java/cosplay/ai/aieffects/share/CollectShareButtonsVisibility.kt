/*
 * Shows or hides the share view's root whenever the view model's visibility flag changes; nothing
 * happens while the binding is null.
 */
package cosplay.ai.aieffects.share

import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MelriVanShareFragmentNew.collectShareButtonsVisibility() {
    viewModel.shareButtonsVisible.collectLatest { isVisible ->
        if (isVisible) binding?.root?.show() else binding?.root?.hide()
    }
}
