/*
 * Groups effects under one section with title, type, localization keys and optional subtitle,
 * background and icon.
 */
package cosplay.ai.home.data

data class SectionData(
    var id: String?,
    var title: String?,
    var type: String?,
    var localizationId: String?,
    var subLocalizationId: String?,
    var items: List<EffectListData>?,
    var subTitle: String? = null,
    var background: String? = null,
    var icon: String? = null,
)
