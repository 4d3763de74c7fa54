package com.elvalia.web2applib.appsflyer

import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.isCampaign
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Matched as a substring, so "mobile_web" also counts as a web source.
 */
private const val WEB_MEDIA_SOURCE = "web"

class AppsflyerHelper {

    /**
     * Waits for valid web acquisition data and returns its af sub and media source.
     *
     * @return af sub data
     * @throws IllegalStateException if no af sub value or no media source is present
     */
    suspend fun getAfSub(): AfSubData {
        val mediaSource: String?
        val campaign: String?

        //wait for the correct media source.
        val acquisitionData: AcquisitionData = Acquisition.getAcquisitionData().filter {
            // A record passes only as a campaign install, at least one non-null af sub value and a
            // media source containing "web" ignoring case; first() suspends until one arrives.
            it.acquisitionType.isCampaign()
                    && (it.acquisitionProperties.afSub1 != null || it.acquisitionProperties.afSub2 != null || it.acquisitionProperties.afSub3 != null || it.acquisitionProperties.afSub4 != null || it.acquisitionProperties.afSub5 != null)
                    && it.acquisitionProperties.mediaSource?.contains(WEB_MEDIA_SOURCE, true) == true
        }.first()

        //generate af sub data
        campaign = acquisitionData.acquisitionProperties.afSub1 ?: acquisitionData.acquisitionProperties.afSub2
        ?: acquisitionData.acquisitionProperties.afSub3 ?: acquisitionData.acquisitionProperties.afSub4
        ?: acquisitionData.acquisitionProperties.afSub5

        mediaSource = acquisitionData.acquisitionProperties.mediaSource

        //throw exception for null campaign
        if (campaign == null) {
            throw IllegalStateException("All af values are empty for campaign. Campaign: ${acquisitionData.acquisitionProperties.campaign} Media: ${acquisitionData.acquisitionProperties.mediaSource}")
        }

        //throw exception for null media source
        if (mediaSource == null) {
            throw IllegalStateException("Media source can not be empty.")
        }

        return AfSubData(campaign, mediaSource)
    }
}
