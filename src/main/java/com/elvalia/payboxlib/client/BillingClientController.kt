package com.elvalia.payboxlib.client

import errors.ErrorListener
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.TesterModeConfiguration
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeResult
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSender
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSenderRequest
import com.elvalia.payboxlib.client.analytics.BillingClientAnalytics
import com.elvalia.payboxlib.client.connection.ClientConnector
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.history.ClientHistoryFetcher
import com.elvalia.payboxlib.client.history.PurchaseHistoryResult
import com.elvalia.payboxlib.client.product.ClientProductFetcher
import com.elvalia.payboxlib.client.product.ClientProductNewApiFetcher
import com.elvalia.payboxlib.client.product.ProductFetcher
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.fetcher.ClientPurchaseFetcher
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseLauncher
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.LaunchHolder
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFlowResult
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementData
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementDataProvider
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import logging.CompositeLogger

/**
 * All public methods suspend until the billing client is connected, or fail after the 5 second
 * wait.
 */
class BillingClientController(
    appContext: Context,
    coroutineScope: CoroutineScope,
    errorListener: ErrorListener?,
    loggingCallback: CompositeLogger,
    testerConfig: TesterModeConfiguration?
) {

    // region launch start and result listener
    val purchaseListener = LaunchHolder()
    /**
     * The launcher is registered with the billing client as its purchase listener and forwards
     * results to the shared LaunchHolder, so one launcher instance must serve every purchase flow.
     */
    private val launchListener =
        ClientPurchaseLauncher(loggingCallback = loggingCallback, requestCache = purchaseListener)
    // endregion

    // region core variables
    // Play is absent here: the stand-in client answers in its place.
    private val billingClient = StandInBillingClient(appContext, launchListener)
    /**
     * The connector owns the billing client's connection lifecycle; every public method waits on
     * its state before calling the client.
     */
    internal val clientConnector =
        ClientConnector(
            billingClient = billingClient,
            coroutineScope = coroutineScope,
            errorCallback = errorListener,
            loggingCallback = loggingCallback
        )
    // endregion

    // region service variables
    private val productFetcher =
        ClientProductFetcher(
            clientProductOldApiFetcher = ProductFetcher(
                billingClient = billingClient,
                loggingCallback = loggingCallback,
                testerConfig = testerConfig
            ),
            clientProductNewApiFetcher = ClientProductNewApiFetcher(
                billingClient = billingClient,
                loggingCallback = loggingCallback,
                config = testerConfig
            ),
            billingClient = billingClient,
            loggingCallback = loggingCallback
        )
    private val purchaseFetcher = ClientPurchaseFetcher(billingClient)
    private val replacementDataProvider =
        SubscriptionReplacementDataProvider(
            clientPurchaseFetcher = purchaseFetcher,
            loggingCallback = loggingCallback
        )
    private val historyFetcher = ClientHistoryFetcher(billingClient = billingClient)
    private val ackSender = SubscriptionAckSender(billingClient = billingClient)
    // endregion

    // region methods

    // region product methods
    suspend fun getProducts(products: List<QueryProductInfo>): ProductResult {
        // Every query waits for a connection first, since billing client calls made while
        // disconnected would fail.
        waitForConnection()
        return productFetcher.getProducts(productInfoList = products)
    }
    // endregion

    // region purchase methods
    suspend fun purchase(
        activity: Activity,
        purchaseInfo: ClientPurchaseRequest,
    ): PurchaseFlowResult {
        waitForConnection()

        // The replacement data must be resolved before the flow is launched, because it is passed
        // into the launch and also decides whether the replacement analytics event is sent.
        val replacementData = replacementDataProvider.getReplacementData(purchaseInfo)

        val result = launchListener.startPurchase(
            billingClient = billingClient,
            activity = activity,
            clientPurchaseRequest = purchaseInfo,
            replacementData = replacementData
        )
        // The analytics event is sent only for subscription replacements, whatever the flow result
        // was.
        if (replacementData is SubscriptionReplacementData.Replace) {
            BillingClientAnalytics.sendReplacementEvent(result)
        }
        return result
    }
    // endregion

    // region purchase fetcher
    suspend fun purchases(type: ProductType): PurchaseResult {
        waitForConnection()
        return purchaseFetcher.fetchPurchases(type)
    }
    // endregion

    // region history methods
    suspend fun history(type: ProductType): PurchaseHistoryResult {
        waitForConnection()
        return historyFetcher.fetchHistory(type)
    }
    // endregion

    // region acknowledge methods
    suspend fun sendAcknowledge(subscriptionAckSenderRequest: SubscriptionAckSenderRequest): AcknowledgeResult {
        waitForConnection()
        return ackSender.sendAck(subscriptionAckSenderRequest)
    }
    // endregion

    // endregion

    suspend fun reconnect() = clientConnector.reconnect()

    // Reconnects if retries were exhausted, then waits up to 5 seconds for a connected state.
    private suspend fun waitForConnection() {
        // Takes the current connection state once, before the timeout starts, to decide whether a
        // manual reconnect is needed.
        val connectionState = clientConnector.connectionState.first()
        // Only the state read before the timeout is checked for exhausted retries, so a disconnect
        // that happens while waiting is not reconnected here; the 5000 ms timeout then throws
        // TimeoutCancellationException to the caller.
        withTimeout(5000) {
            if (connectionState is ConnectionState.Disconnected) {
                // A Disconnected state that has not reached max retry is left alone, so the
                // connector's own retries can still bring it to Connected within the timeout.
                if (connectionState.reachedMaxRetry) {
                    clientConnector.reconnect()
                }
            }
            // Suspends until a Connected state is emitted; if the state is already Connected this
            // returns at once.
            clientConnector.connectionState.first { it is ConnectionState.Connected }
        }
    }

}
