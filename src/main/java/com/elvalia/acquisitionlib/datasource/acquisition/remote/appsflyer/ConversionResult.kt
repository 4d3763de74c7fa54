/*
 * Models the AppsFlyer conversion outcome as pending, delivered data (possibly null), or failed
 * with an optional reason.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

sealed class ConversionResult {
    object ConversionPending : ConversionResult()
    data class ConversionData(val data: Map<String, Any?>?) : ConversionResult()
    data class ConversionFailed(val reason: String?) : ConversionResult()
}
