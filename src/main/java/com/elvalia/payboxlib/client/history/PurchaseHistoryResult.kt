/*
 * Result of a history fetch: the records on success, or a throwable on error.
 */
package com.elvalia.payboxlib.client.history

import com.android.billingclient.api.PurchaseHistoryRecord

sealed class PurchaseHistoryResult {
    class Success(val history: List<PurchaseHistoryRecord>) : PurchaseHistoryResult()
    class Error(throwable: Throwable) : PurchaseHistoryResult()
}
