/*
 * Turns a successful status result into a verified subscription record stamped with the current
 * analytics session count. Main and sub status codes are resolved to the local enum entries by
 * numeric value, and a missing or unmatched code leaves that field null. All other fields are
 * copied across unchanged.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import net.elvalia.analyticslib.eventbox.EventBox
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SubsStatusRemoteDataSourceResultMapper {

    suspend fun map(success: SubsStatusResult.Success): SubscriptionData {
        // Suspends until the session flow emits, then uses only the first value's session count.
        val sessionCount = EventBox.sessionFlow().map { it.sessionCount }.first()

        // The code is truncated to a whole number, so 3.0 and 3.9 both match type 3.
        val statusType = success.status?.code?.let { code ->
            StatusType.values().find { it.type == code.toFloat().toInt() }
        }

        // Sub status codes are compared by decimal value of their float representation
        val subStatusType = success.subStatus?.code?.let { code ->
            SubStatusType.values().find { BigDecimal(it.type.toString()) == BigDecimal(code.toFloat().toString()) }
        }

        return SubscriptionData.Verified(
            invoiceToken = success.invoiceToken,
            productId = success.productId,
            userId = success.userId,
            refreshSessionCount = sessionCount,
            transactionId = success.transactionId,
            mainStatusCode = success.mainStatusCode,
            statusType = statusType,
            subStatusType = subStatusType,
            startDate = success.startDate,
            endDate = success.endDate
        )
    }
}
