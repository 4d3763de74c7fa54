/*
 * Robolectric tests of PayBox purchase, verification, sync and billing reconnection, run against
 * StubServer and a billing client class from the test sources. setUp resets the shared static
 * state, then builds remote config, EventBox with user id "user-1", and a new PayBoxImpl into
 * PayBoxInstance, in that order. Each test runs in runBlocking and calls PayBoxInstance suspend
 * functions. isPro reads pro state from the LibraryGlobals.commonPreferences flow, and
 * proPreference reads it from SharedPreferences. The StubServer handlers keep subscriptions and
 * purchases by token, so a test changes server state, such as an end date, to steer the next sync.
 */
package com.elvalia.payboxlib

import android.app.Activity
import com.elvalia.android_core.LibraryGlobals
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.client.connection.ClientConnector
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import logging.CompositeLogger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PurchaseApiHandler
import stubs.server.StubServer
import stubs.server.SubscriptionApiHandler

@RunWith(RobolectricTestRunner::class)
class PayBoxTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A new activity is built and resumed for each test instance, and it hosts the purchase flows.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        StubServer.start()
        // Owned purchases, the checkout answer and the server's subscriptions are static, so they
        // are cleared here. A checkout answer of null leaves nothing paid, which makes purchase
        // end Idle with nothing owned, as the first test asserts.
        StandInBillingClient.owned.clear()
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        SubscriptionApiHandler.subscriptions.clear()
        // Cleared so that isPro waits for the store made by this test's PayBox rather than one
        // from an earlier test.
        LibraryGlobals.commonPreferences = null
        // As the app's start does: remote config (tester mode off by default) before PayBox.
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(context)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(context, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        // The user id PayBox sends with a verify comes from EventBox, as the app's start sets it.
        EventBox.eventSender = EventSenderImpl(
            context, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        ).apply { setUserID("user-1") }
        PayBoxInstance.payBox = PayBoxImpl(context, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
    }

    /** The test's stand-in for Play taking the payment: the purchase Play would report. */
    private fun paid(productId: String, token: String) = Purchase(
        JSONObject().put("orderId", "GPA.$token").put("packageName", context.packageName).put("productId", productId)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", token)
            .put("acknowledged", false).toString(),
        "signature"
    )

    /**
     * The cast and single throw if the query fails or does not return exactly one product for the
     * id.
     */
    private suspend fun product(id: String, type: ProductType = ProductType.SUBSCRIPTION): ProductDetailItem =
        (PayBoxInstance.queryProducts(listOf(QueryProductInfo(id, type))) as ProductResult.Success).productDetailData.products.single()

    /** The pro flag as PayBox writes it from the stored subscription (the store is made on the first). */
    private suspend fun isPro(expected: Boolean) = withTimeout(20_000) {
        // Polls every 10 ms until the store exists; the whole wait, including the flow below, is
        // bounded by the 20 s timeout.
        while (LibraryGlobals.commonPreferences == null) delay(10)
        LibraryGlobals.commonPreferences.isProFlow.first { it == expected }
    }

    /**
     * Mode 0 is MODE_PRIVATE. This reads the value written to disk, not only the value in the
     * flow.
     */
    private fun proPreference() =
        context.getSharedPreferences("common_preferences", 0).getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false)

    @Test
    fun productsComeWithPriceAndTrialAndPurchasesAreUnpaid(): Unit = runBlocking {
        // The expected prices and trial days are the ones the test catalogue gives for these
        // product ids.
        val weekly = product("weekly_sub")
        assertEquals(4.99, weekly.priceAmount)
        assertEquals(3, weekly.freeTrialDays)
        assertEquals(0, product("yearly_sub_not_trial_2999").freeTrialDays)

        // With the null checkout set in setUp, purchase ends Idle and Play owns nothing.
        val result = PayBoxInstance.purchase(activity, ClientPurchaseRequest(weekly, null))

        assertTrue(result is PurchaseResult.Idle)
        assertTrue(StandInBillingClient.owned.isEmpty())
        // Read from this PayBox (the shared pro store can still get a write from an earlier test's instance).
        assertFalse(PayBoxInstance.subscriptionsFlow.first().isValidSubscription)
    }

    @Test
    fun paidPurchaseIsVerifiedAndTurnsProOnAndExpiredStatusTurnsItOff(): Unit = runBlocking {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { paid("weekly_sub", "token-1") }

        val result = PayBoxInstance.purchase(activity, ClientPurchaseRequest(product("weekly_sub"), null))

        val data = (result as PurchaseResult.Success.SubsSuccess).subscriptionData as SubscriptionData.Verified
        assertEquals("token-1", data.invoiceToken)
        // After verification the purchase Play reports is acknowledged.
        assertTrue(StandInBillingClient.owned.single().isAcknowledged)
        isPro(true)
        assertTrue(proPreference())

        // An end date in the past makes the server report the subscription as expired on the next
        // sync.
        SubscriptionApiHandler.subscriptions.getValue("token-1").endDate = System.currentTimeMillis() - 1
        val synced = PayBoxInstance.sync(SyncType.SUBS) as SyncResult.SyncSuccess

        assertFalse(synced.subscriptionData.isValidSubscription)
        isPro(false)
        assertFalse(proPreference())
    }

    @Test
    fun emptyPlayPurchaseListClearsLocalData(): Unit = runBlocking {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { paid("weekly_sub", "token-2") }
        PayBoxInstance.purchase(activity, ClientPurchaseRequest(product("weekly_sub"), null))
        isPro(true)

        // Play now reports no purchases at all, and sync is expected to clear the stored
        // subscription.
        StandInBillingClient.owned.clear()
        PayBoxInstance.sync(SyncType.SUBS)

        assertTrue(PayBoxInstance.subscriptionsFlow.first().isInvoiceTokenBlank)
        isPro(false)
    }

    @Test
    fun foregroundSyncRestoresAPurchasePlayHolds(): Unit = runBlocking {
        product("yearly_sub")
        StandInBillingClient.owned += paid("yearly_sub", "token-3")

        // Stopping and then starting the process lifecycle acts as a return to the foreground,
        // which the test expects to trigger a sync that finds the purchase already owned.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)

        isPro(true)
        assertEquals("yearly_sub", SubscriptionApiHandler.subscriptions.getValue("token-3").productId)
        // The server stores the EventBox user id set in setUp with the verified purchase.
        assertEquals("user-1", SubscriptionApiHandler.subscriptions.getValue("token-3").userId)
    }

    @Test
    fun paidCreditPackIsVerifiedWithItsCredits(): Unit = runBlocking {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { paid("consumable_product_599", "token-4") }

        val result = PayBoxInstance.purchase(activity, ClientPurchaseRequest(product("consumable_product_599", ProductType.IN_APP), null))

        val data = (result as PurchaseResult.Success.InAppSuccess).inAppProductData
        assertEquals("consumable_product_599", data.getProductId())
        // The server records a total of 1 for this purchase token.
        assertEquals(1, PurchaseApiHandler.purchases.getValue("token-4").total)
    }

    @Test
    fun reconnectAfterBillingWasUnavailableReturnsConnected(): Unit = runBlocking {
        // Play answers the first connection with billing unavailable, later ones as usual.
        var attempts = 0
        val client = object : StandInBillingClient(context, PurchasesUpdatedListener { _, _ -> }) {
            override fun startConnection(stateListener: BillingClientStateListener) {
                // The first call sees attempts 0 and reports BILLING_UNAVAILABLE; every later call
                // sees more than 0 and connects through the parent class.
                if (attempts++ > 0) return super.startConnection(stateListener)
                stateListener.onBillingSetupFinished(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build()
                )
            }
        }
        // The test does not call connect, so it relies on the connector starting its first attempt
        // when it is created.
        val connector = ClientConnector(client, CoroutineScope(Dispatchers.Default), null, CompositeLogger(false, null))

        withTimeout(20_000) {
            connector.connectionState.first { it is ConnectionState.Unavailable }
            connector.reconnect()
            // Compared by identity with the shared Connected instance, not by equality.
            connector.connectionState.first { it === ConnectionState.Connected.instance }
        }
    }
}
