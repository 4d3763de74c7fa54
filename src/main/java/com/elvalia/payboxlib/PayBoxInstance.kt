package com.elvalia.payboxlib

import android.app.Activity
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide access point; every member but payBox and isInitialized throws NullPointerException
 * until payBox is set (initlib sets it at start).
 */
object PayBoxInstance {
  internal var payBox: PayBoxImpl? = null
  val isInitialized = MutableStateFlow(false)

  /**
   * Getters, so each read asks the current implementation again and a later setPayBoxImpl takes
   * effect.
   */
  val inAppProductsFlow @JvmName("inAppProductsFlow") get() = payBox!!.getInAppProductHistoryFlow()
  val subscriptionsFlow @JvmName("subscriptionsFlow") get() = payBox!!.getSubscriptionHistoryFlow()
  /**
   * The billing client's connection state; callers read it here or through getConnectionState().
   */
  val connectionState @JvmName("connectionStateFlow") get() = getConnectionState()

  // Callers read the flows in both forms.
  fun getInAppProductsFlow() = inAppProductsFlow
  fun getSubscriptionsFlow() = subscriptionsFlow

  /**
   * A later call replaces the earlier instance for all callers.
   */
  internal fun setPayBoxImpl(paybox: PayBoxImpl) {
    payBox = paybox
  }

  fun getConnectionState() =
    payBox!!.billingClientController.clientConnector.connectionState

  suspend fun queryProducts(request: List<QueryProductInfo>) = payBox!!.getProducts(request)

  suspend fun purchase(
    activity: Activity,
    clientPurchaseRequest: ClientPurchaseRequest
  ) = payBox!!.purchase(activity, clientPurchaseRequest)

  suspend fun reconnect() = payBox!!.reconnect()

  suspend fun sync(syncType: SyncType): SyncResult {
    return payBox!!.sync(syncType)
  }

  suspend fun getInAppProductHistory(tokens: List<String>): List<InAppProductData> {
    return payBox!!.getInAppProductHistory(tokens)
  }
}
