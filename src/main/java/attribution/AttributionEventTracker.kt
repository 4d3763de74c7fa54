/*
 * Collects the five attribution fields of acquisition data and saves them as user properties
 * through EventBox, which throws if no sender is set.
 */
package attribution

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import net.elvalia.analyticslib.eventbox.EventBox

class AttributionEventTracker {
suspend fun trackAttribution(acquisitionData: AcquisitionData) {
    val trackAttributionData = mutableMapOf<String, Any?>()
    val acquisitionDetails = acquisitionData.acquisitionProperties
    // Null and empty values are dropped, so with campaign "" and ad null only three keys are
    // saved.
    val attributionData = mapOf(
        "attr_status" to acquisitionDetails.attributionStatus,
        "attr_campaign" to acquisitionDetails.campaign,
        "attr_media_source" to acquisitionDetails.mediaSource,
        "attr_adset" to acquisitionDetails.adset,
        "attr_ad" to acquisitionDetails.ad
    ).filterValues { !it.isNullOrEmpty() }

    trackAttributionData.putAll(attributionData)
    EventBox.setUserPropertiesSync(trackAttributionData)
}
}
