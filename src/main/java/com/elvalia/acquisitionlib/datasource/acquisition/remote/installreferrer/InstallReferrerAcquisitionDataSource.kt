package com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.elvalia.acquisitionlib.AcquisitionConfig
import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uses Android's InstallReferrer API to get the acquisition data.
 */
internal class InstallReferrerAcquisitionDataSource(
    private val appContext: Context,
    referrerTool: AcquisitionConfig.ReferrerTool,
) {

    /**
     * A referrer with a utm_campaign and a medium other than "organic" is a campaign install; no
     * referrer (service missing or failing, as when no Play Store is installed) counts as organic.
     */
    internal suspend fun loadReferrerInternally(): InstallReferrerResult = suspendCancellableCoroutine { continuation ->
        val referrerClient = InstallReferrerClient.newBuilder(appContext).build()
        continuation.invokeOnCancellation(InstallReferrerCloseCallback(referrerClient))
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    runCatching { referrerClient.installReferrer.installReferrer }.getOrNull()
                } else {
                    null
                }
                referrerClient.endConnection()
                if (continuation.isActive) continuation.resume(toResult(referrer), SetupFinishedIgnoredThrowableHandler)
            }

            override fun onInstallReferrerServiceDisconnected() {
                if (continuation.isActive) continuation.resume(toResult(null), ServiceDisconnectedIgnoredThrowableHandler)
            }
        })
    }

    private fun toResult(referrer: String?): InstallReferrerResult {
        val parameters = Uri.parse("?" + (referrer ?: ""))
        val campaign = parameters.getQueryParameter("utm_campaign")
        val medium = parameters.getQueryParameter("utm_medium")
        return if (campaign != null && !medium.equals("organic", ignoreCase = true)) {
            InstallReferrerResult(
                AcquisitionType.CAMPAIGN,
                AcquisitionProperties(attributionStatus = "Non-organic", campaign = campaign, mediaSource = parameters.getQueryParameter("utm_source"))
            )
        } else {
            InstallReferrerResult(AcquisitionType.ORGANIC, AcquisitionProperties("organic"))
        }
    }
}
