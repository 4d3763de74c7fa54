/*
 * Starts AppsFlyer tracking and turns its conversion callback into an acquisition type plus
 * properties. The init block registers a conversion handler with the SDK. In the given scope, it
 * sets the customer user id from the first EventBox user id before starting the SDK, and keeps
 * that id in step with later emissions. The suspend loader waits until the handler's state leaves
 * pending, then maps the conversion data map into properties and classifies the install as
 * campaign or organic.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.elvalia.acquisitionlib.AcquisitionConfig
import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import net.elvalia.analyticslib.eventbox.EventBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class AppsFlyerAcquisitionDataSource(
    val appContext: Context,
    appsFlyer: AcquisitionConfig.AppsFlyerConfig,
    val acquisitionScope: CoroutineScope,
) {
    /**
     * Receives conversion callbacks from the SDK; the loader below reads its state.
     */
    val conversionStore = AppsFlyerConversionHandler()

    init {
        AppsFlyerLib.getInstance().init(appsFlyer.key, conversionStore, appContext)

        acquisitionScope.launch {
            // Suspends until EventBox yields a user id, so the start call below never runs before
            // a customer user id is set.
            AppsFlyerLib.getInstance().setCustomerUserId(EventBox.getUserIdFlow().first())
            AppsFlyerLib.getInstance().start(appContext)
        }

        acquisitionScope.launch {
            // Runs alongside the start coroutine, so it may also set the first id; later ids
            // replace the customer id for as long as the scope lives.
            EventBox.getUserIdFlow().collectLatest {
                AppsFlyerLib.getInstance().setCustomerUserId(it)
            }
        }
    }

    internal suspend fun loadAppsFlyerConversionInternally(): AcquisitionResult {
        // Suspends until the state is data or failed, so a caller that arrives before any callback
        // simply waits.
        val result = conversionStore.state.first {
            it !is ConversionResult.ConversionPending
        }

        if (result is ConversionResult.ConversionData) {
            val details = if (result.data == null) {
                AcquisitionProperties()
            } else {
                // A missing key or a non-String value yields null rather than an error.
                val afStatus = runCatching { result.data["af_status"] as? String }
                    .getOrNull()
                val campaign = runCatching { result.data["campaign"] as? String }
                    .getOrNull()
                val mediaSource = runCatching { result.data["media_source"] as? String }
                    .getOrNull()
                val adSet = runCatching { result.data["adset"] as? String }
                    .getOrNull()
                val ad = runCatching { result.data["af_ad"] as? String }
                    .getOrNull()
                val pwId = runCatching { result.data["pw_id"] as? String }
                    .getOrNull()
                val afSub1 = runCatching { result.data["af_sub1"] as? String }
                    .getOrNull()
                val afSub2 = runCatching { result.data["af_sub2"] as? String }
                    .getOrNull()
                val afSub3 = runCatching { result.data["af_sub3"] as? String }
                    .getOrNull()
                val afSub4 = runCatching { result.data["af_sub4"] as? String }
                    .getOrNull()
                val afSub5 = runCatching { result.data["af_sub5"] as? String }
                    .getOrNull()

                AcquisitionProperties(
                    attributionStatus = afStatus,
                    campaign = campaign,
                    mediaSource = mediaSource,
                    paywallID = pwId,
                    adset = adSet,
                    ad = ad,
                    afSub1 = afSub1,
                    afSub2 = afSub2,
                    afSub3 = afSub3,
                    afSub4 = afSub4,
                    afSub5 = afSub5
                )
            }

            // Only an explicit "Non-organic" status counts as a campaign install
            val appsFlyerCampaigning = if (details.attributionStatus.equals("Non-organic", true)) {
                AcquisitionType.CAMPAIGN
            } else {
                AcquisitionType.ORGANIC
            }

            return AcquisitionResult(appsFlyerCampaigning, details)
        } else {
            // A failed conversion is reported as organic without reading any data.
            return AcquisitionResult(AcquisitionType.ORGANIC, AcquisitionProperties("organic"))
        }
    }
}
