/*
 * Loads feature filters, preferring the remote config string over the bundled JSON asset. It then
 * passes any disabled paths to initListHelper before reporting success.
 */
package cosplay.ai.home

import android.content.Context
import com.google.gson.Gson
import cosplay.ai.common.data.FeatureFilters
import app.remoteconfig.RemoteConfigViewModel
import cosplay.ai.core.extensions.readAsset

suspend fun HomeListDataHolder.loadFeatureFilters(
    context: Context,
    proStateFlow: Boolean,
    fluxVideoHasToken: Boolean
): cosplay.ai.core.base.network.Status {
    // When carousel items already exist, the function returns LOADING without reading config or
    // calling initListHelper.
    if (carouselItems?.isNotEmpty() == true) return cosplay.ai.core.base.network.Status.LOADING
    // Falls back to the bundled asset when the remote value is missing or empty
    val json = try {
        RemoteConfigViewModel.getRemoteString("feature_filters")
    } catch (_: Exception) {
        null
    }?.ifEmpty { null } ?: context.readAsset("feature_filters.json")
    // If parsing fails, filters is null, so initListHelper receives null disabled paths instead of
    // the call throwing.
    val filters = try {
        Gson().fromJson(json, FeatureFilters::class.java)
    } catch (_: Exception) {
        null
    }
    initListHelper(context, proStateFlow, fluxVideoHasToken, filters?.disabled_paths)
    return cosplay.ai.core.base.network.Status.SUCCESS
}
