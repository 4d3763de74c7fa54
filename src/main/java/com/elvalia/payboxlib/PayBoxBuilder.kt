package com.elvalia.payboxlib

import android.content.Context
import app.provider.CountryInfoProvider
import com.elvalia.payboxlib.client.product.QueryProductInfo
import errors.ErrorListener
import logging.EventListener

/**
 * Settings PayBoxImpl is built from: initlib fills its defaults, then the app's modifier changes
 * what it needs.
 */
class PayBoxBuilder(val context: Context) {
    var environment: PayBoxEnvironment? = null
    var isDebugEnabled = false
    var products: List<QueryProductInfo>? = null
    var errorCallback: ErrorListener? = null
    var loggingCallback: EventListener? = null
    var countryInfoProvider: CountryInfoProvider? = null
    var inAppVerify = false
    var defaultSyncType = SyncType.SUBS
    var testerModeConfiguration: TesterModeConfiguration? = null
}
