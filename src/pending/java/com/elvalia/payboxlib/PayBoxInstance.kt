package com.elvalia.payboxlib

import android.app.Activity
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide access point; every member but setPayBoxImpl throws NullPointerException until
 * setPayBoxImpl is called.
 */
object PayBoxInstance {
  /**
   * Not read by any member here; getConnectionState reads the connection manager's state instead.
   */
  private val connectionState = MutableStateFlow(false)
  private var payBoxImpl: PayBoxImpl? = null

  /**
   * Getters, so each read asks the current implementation again and a later setPayBoxImpl takes
   * effect.
   */
  val inAppProductsFlow get() = payBoxImpl!!.getInAppProductHistoryFlow()
  val subscriptionsFlow get() = payBoxImpl!!.getSubscriptionHistoryFlow()

  /**
   * A later call replaces the earlier instance for all callers.
   */
  internal fun setPayBoxImpl(paybox: PayBoxImpl) {
    payBoxImpl = paybox
  }

  fun getConnectionState() =
    payBoxImpl!!.billingClientController.connectionManager.connectionState

  suspend fun getProducts(request: List<QueryProductInfo>) = payBoxImpl!!.getProducts(request)

  suspend fun purchase(
    activity: Activity,
    request: ClientPurchaseRequest
  ) = payBoxImpl!!.purchase(activity, request)

  suspend fun reconnect() = payBoxImpl!!.reconnect()

  suspend fun sync(syncType: SyncType): PayBoxSnapshot {
    return payBoxImpl!!.sync(syncType)
  }

  suspend fun getInAppProductHistory(): List<SerializableHistoryPurchaseRecord> {
    return payBoxImpl!!.getInAppProductHistory()
  }
}
