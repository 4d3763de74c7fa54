/*
 * Turns a successful verify result into the stored SubscriptionData.Verified. Ids, status code and
 * dates are copied as they are, and the two statuses are looked up among the enum constants.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

internal class SubsVerifyRemoteDataSourceResultMapper {

    /**
     * Statuses arrive by constant name; an unknown name leaves the status null.
     */
    fun map(success: SubscriptionVerifyResult.Success): SubscriptionData.Verified {
        // The name match is exact and case-sensitive, so a null name, or one that differs only in
        // case, gives a null status.
        return SubscriptionData.Verified(
            invoiceToken = success.invoiceToken,
            productId = success.productId,
            userId = success.userId,
            transactionId = success.transactionId,
            mainStatusCode = success.mainStatusCode,
            statusType = StatusType.values().find { it.name == success.statusName },
            subStatusType = SubStatusType.values().find { it.name == success.subStatusName },
            startDate = success.startDate,
            endDate = success.endDate
        )
    }
}
