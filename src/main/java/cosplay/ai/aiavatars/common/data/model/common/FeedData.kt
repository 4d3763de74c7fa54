/*
 * Pairs an optional base URL with an optional list of effect entries.
 */
package cosplay.ai.aiavatars.common.data.model.common

data class FeedData(
    val baseUrl: String?,
    val effects: ArrayList<EffectListData>?
)
