/*
 * Pairs a feature's id, title and localization key with one effect.
 */
package cosplay.ai.home.data

data class FeatureData(
    var id: String?,
    var title: String?,
    var localizationId: String?,
    var item: EffectListData?
)
