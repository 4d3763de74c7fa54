/*
 * Drives the acquisition library with a local stub server running. Setup installs an EventBox
 * sender and an Acquisition setup with a referrer tool and an AppsFlyer config. Each test then
 * feeds the AppsFlyer conversion listener and waits for the stored acquisition data to leave
 * UNKNOWN. A failed conversion ends as ORGANIC. A non-organic conversion with a pw_id ends as
 * CAMPAIGN and also writes a paywall file in the DataStore directory.
 */
package com.elvalia.acquisitionlib

import android.app.Application
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AcquisitionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        StubServer.start()
        // initlib starts EventBox first: attribution goes to its user properties.
        EventBox.eventSender = EventSenderImpl(app, arrayListOf(), arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false))
        Acquisition.setup = AcquisitionSetup(app, AcquisitionConfig.ReferrerTool(), AcquisitionConfig.AppsFlyerConfig("YOUR_APPSFLYER_DEV_KEY"), null)
    }

    /** What the AppsFlyer SDK hands its conversion listener. */
    private val conversionListener get() = Acquisition.setup!!.repositories.acquisitionRepository.appsFlyerAcquisitionDataSource.conversionStore

    /**
     * Waits up to 20 s for the first emission whose type is not UNKNOWN. withTimeout throws if
     * none arrives, which fails the test.
     */
    private fun stored() = runBlocking { withTimeout(20_000) { Acquisition.getAcquisitionData().first { it.acquisitionType != AcquisitionType.UNKNOWN } } }

    @Test
    fun noCampaignFromEitherSourceIsOrganic() {
        // The Install Referrer service is absent here, and AppsFlyer reports no conversion data.
        conversionListener.onConversionDataFail("offline")
        assertEquals(AcquisitionType.ORGANIC, stored().acquisitionType)
    }

    @Test
    fun appsFlyerCampaignIsStoredAndItsPaywallDownloaded() {
        // This property is read on the stub side for paywall pw_summer. Its yearly_sub entry is
        // what the file poll below waits for.
        System.setProperty("stubs.paywall.pw_summer", "weekly_sub,yearly_sub")
        conversionListener.onConversionDataSuccess(
            mapOf("af_status" to "Non-organic", "campaign" to "summer", "media_source" to "web", "pw_id" to "pw_summer", "af_sub1" to "click-1")
        )
        val data = stored()
        assertEquals(AcquisitionType.CAMPAIGN, data.acquisitionType)
        assertEquals("summer", data.acquisitionProperties.campaign)
        val paywall = app.dataStoreFile("acquisition_paywall_data.json")
        // The paywall file can appear later than the acquisition data, so this polls every 100 ms
        // until the file exists and contains yearly_sub, for at most 20 s.
        runBlocking { withTimeout(20_000) { while (!paywall.exists() || !paywall.readText().contains("yearly_sub")) kotlinx.coroutines.delay(100) } }
        // The stored JSON must name pw_summer, the pw_id from the conversion map, as its
        // paywallID.
        assertTrue(paywall.readText().contains("\"paywallID\":\"pw_summer\""))
    }
}
