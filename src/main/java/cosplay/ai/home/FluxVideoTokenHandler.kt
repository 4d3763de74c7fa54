/*
 * Copies the token flag onto every quick-start item in the adapter's current list and redraws only
 * the items whose flag actually changed.
 */
package cosplay.ai.home

import cosplay.ai.home.adapter.quickstart.HomeQuickStartData

internal class FluxVideoTokenHandler(private val fragment: HomeFragment) {

    operator fun invoke(isFluxVideoTokenAvailable: Boolean) {
        // Without an adapter there is nothing to update, so the value is dropped.
        val homeAdapterLocal = fragment.homeAdapter ?: return
        val dataList = homeAdapterLocal.currentList
        dataList.forEachIndexed { index, baseAdapterData ->
            if (baseAdapterData is HomeQuickStartData) {
                val currentValue = baseAdapterData.fluxVideoHasToken
                if (currentValue == isFluxVideoTokenAvailable) {
                    return@forEachIndexed
                }
                baseAdapterData.fluxVideoHasToken = isFluxVideoTokenAvailable
                // Passing the item as payload asks for a partial rebind of that row only.
                homeAdapterLocal.notifyItemChanged(index, baseAdapterData)
            }
        }
    }
}
