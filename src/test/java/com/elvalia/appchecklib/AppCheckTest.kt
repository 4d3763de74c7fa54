/*
 * Tests the app-check library against the stub server, whose answers come from stubs.appcheck.*
 * system properties that reset clears after each test. start builds AppCheckImpl for version code
 * 5 with an error callback that collects into errors, then marks the library initialized and waits
 * for the first status. Tests then change a property and call checker.check() again to see the
 * status flow change.
 */
package com.elvalia.appchecklib

import android.app.Application
import com.elvalia.android_core.LibraryGlobals
import androidx.test.core.app.ApplicationProvider
import cosplay.ai.art.generator.app.reporter.AmplitudeCountryCheckCondition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppCheckTest {
    private val errors = mutableListOf<Throwable>()

    @Before
    fun serve() = StubServer.start()

    @After
    fun reset() {
        // System properties last for the whole JVM. Clearing them keeps one test's stub answers
        // out of the next test.
        listOf("minVersion", "reviewer", "country").forEach { System.clearProperty("stubs.appcheck.$it") }
    }

    /** Starts the library as initlib does, for an app of version 5, and waits for its first status. */
    private fun start(): AppCheckData {
        AppCheck.delegate = AppCheckImpl(ApplicationProvider.getApplicationContext<Application>(), null, AppCheckConfig(appVersionCode = 5), { errors += it }, true)
        AppCheck.initialized.value = true
        return runBlocking { withTimeout(20_000) { AppCheck.statusFlow.first() } }
    }

    @Test
    fun outdatedVersionIsForcedToUpdate() {
        System.setProperty("stubs.appcheck.minVersion", "6")
        // A minimum of 6 is above the app's version 5, so an update is forced. A minimum of 5
        // equals it, so after a re-check no update is forced.
        assertEquals(true, start().forceUpdate)
        System.setProperty("stubs.appcheck.minVersion", "5")
        runBlocking { AppCheck.delegate!!.checker.check() }
        assertEquals(false, runBlocking { AppCheck.statusFlow.first().forceUpdate })
    }

    @Test
    fun storeReviewerGetsTheReviewerState() {
        System.setProperty("stubs.appcheck.reviewer", "true")
        val data = start()
        assertEquals(true, data.isUserReviewer)
        assertEquals("app_check", data.reviewerReason)
        // Also waits, for at most 20 s, until LibraryGlobals' reviewer state emits true.
        runBlocking { withTimeout(20_000) { LibraryGlobals.reviewerState().enabledState.first { it } } }
    }

    @Test
    fun countryDecidesAmplitude() {
        System.setProperty("stubs.appcheck.country", "DE")
        start()
        // With country DE the Amplitude condition is false. After a fresh check with US, it is
        // true.
        assertFalse(runBlocking { AmplitudeCountryCheckCondition().check() })
        System.setProperty("stubs.appcheck.country", "US")
        runBlocking { AppCheck.delegate!!.checker.check() }
        assertTrue(runBlocking { AmplitudeCountryCheckCondition().check() })
    }

    @Test
    fun unreachableServerKeepsStoredValuesAndReportsTheError() {
        System.setProperty("stubs.appcheck.country", "FR")
        start()
        // The app-check host's handler is removed for one check and put back in finally. Later
        // tests still find it even if check throws.
        StubServer.handlers.remove("plat-cdn.appcheck.example").let { handler ->
            try {
                runBlocking { AppCheck.delegate!!.checker.check() }
            } finally {
                StubServer.handlers["plat-cdn.appcheck.example"] = handler!!
            }
        }
        // The failed check leaves the status at FR from the first run. The error callback received
        // exactly one throwable.
        assertEquals("FR", runBlocking { AppCheck.statusFlow.first().country })
        assertEquals(1, errors.size)
    }
}
