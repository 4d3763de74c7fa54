/*
 * Checks that, with no Firebase project, RemoteConfigFacade readers still get the registered
 * defaults. The test clears FirebaseApp, adds typed defaults, collects reported errors, and
 * installs a RemoteConfigManagerImpl. It then waits for the sync status to leave PROCESSING and
 * reads each default back through its typed getter.
 */
package com.elvalia.remoteconfiglib

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * getObject fills this from the JSON default, so its property name must match the "percentage"
     * key.
     */
    class RateConfig(val percentage: Int)

    @Test
    fun defaultsReachTheReadersWhenTheFetchCannotRun() {
        // the app's Firebase settings let an earlier test's EventBox start FirebaseApp: none here
        FirebaseApp.clearInstancesForTest()
        val errors = mutableListOf<Throwable>()
        val dependencies = RemoteConfigManager.RemoteConfigDependencies(ApplicationProvider.getApplicationContext<Application>())
        /**
         * The numbers are Long literals, such as 45L, because getLong is asserted to return them
         * unchanged.
         */
        dependencies.defaults.values += mapOf(
            "inter_period" to 45L,
            "onboardingPaywallTypeAndroid" to 2L,
            "rate_dialog_config" to "{\"percentage\":30}",
            "is_tester_mode_on" to true,
            "ltv_in_usd" to 11.72,
        )
        dependencies.errorCallback = FetchSettings { errors += it }
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(dependencies.context, dependencies.defaults, FetchType.Default, dependencies.errorCallback)

        val config = RemoteConfigFacade.instance!!
        // No Firebase project here: the sync ends unsupported and reports why.
        assertEquals(SyncStatus.FIREBASE_NOT_SUPPORTED, runBlocking { withTimeout(20_000) { config.observeSyncStatus().first { it != SyncStatus.PROCESSING } } })
        /**
         * The failed fetch is reported to the callback exactly once.
         */
        assertEquals(1, errors.size)
        assertEquals(45L, config.getLong("inter_period"))
        assertEquals(2L, config.getLong("onboardingPaywallTypeAndroid"))
        assertEquals(30, config.getObject(RateConfig::class.java, "rate_dialog_config")!!.percentage)
        /**
         * A key with no default gives null from getObject.
         */
        assertNull(config.getObject(RateConfig::class.java, "missing_key"))
        assertTrue(RemoteConfigFacade.require().isTesterModeOn())
        assertEquals(11.72, config.getDouble(), 0.0)
    }
}
