/*
 * Verifies subscription purchases and refreshes their status against remote sources, saves each
 * outcome in the local data source and publishes progress through two state flows. The public
 * verify and status calls set their flow to Loading, launch the matching internal method in the
 * injected scope and return the flow at once. Collectors then see Loading followed by Success or
 * Failed. A call made while its flow is still Loading starts no new request. A failed status check
 * falls back to the stored subscription, and a failed verification stores a NotVerified record.
 */
package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionLocalDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSourceRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusResult
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSourceRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubscriptionVerifyResult
import logging.EventListener
import logging.LogMessage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

internal class SubscriptionRepository(
    private val verifyRemoteDataSource: SubsVerifyRemoteDataSource,
    private val verifyRemoteDataSourceMapper: SubsVerifyRemoteDataSourceResultMapper,
    private val statusRemoteDataSource: SubsStatusRemoteDataSource,
    private val statusRemoteDataSourceMapper: SubsStatusRemoteDataSourceResultMapper,
    private val subscriptionLocalDataSource: SubscriptionLocalDataSource,
    private val loggingCallback: EventListener,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Latest verify outcome, shared by every verify caller; it starts at Idle, and its Loading
     * value also serves as the in-progress guard.
     */
    private val verifyState = MutableStateFlow<SubscriptionSourceResult>(SubscriptionSourceResult.Idle)
    /**
     * Latest status outcome, starting at Empty; it plays the same guard role for status.
     */
    private val statusState = MutableStateFlow<SubscriptionDataResult>(SubscriptionDataResult.Empty)

    /**
     * Runs inside the coroutine launched by status and finishes by moving statusState out of
     * Loading on both branches.
     */
    private suspend fun statusInternally(request: SubscriptionRepositoryStatusRequest) {

        val statusResultResponse = statusRemoteDataSource.status(
            SubsStatusRemoteDataSourceRequest(
                request.purchaseToken,
                request.appPlatform
            )
        )

        when (statusResultResponse) {
            is SubsStatusResult.Success -> {
                val subscriptionData = statusRemoteDataSourceMapper.map(statusResultResponse)
                // The save completes before Success is published, so a collector reacting to
                // Success reads an already updated local store.
                subscriptionLocalDataSource.saveSubscriptionData(subscriptionData)
                loggingCallback.write(LogMessage.InfoMessage("Status: $statusResultResponse"))
                statusState.value = SubscriptionDataResult.Success(subscriptionData)
            }
            is SubsStatusResult.Failure -> {
                // Fall back to the locally stored subscription when the remote status call fails
                val currentSubscriptionData = subscriptionLocalDataSource.getData().first()
                loggingCallback.write(LogMessage.ErrorMessage("Status:", statusResultResponse.error))
                // Failed carries the first stored value together with the remote error, so
                // collectors get the last known subscription despite the failure.
                statusState.value = SubscriptionDataResult.Failed(currentSubscriptionData, statusResultResponse.error)
            }
        }
    }

    /**
     * Runs inside the coroutine launched by verify and times the whole round trip, including the
     * local writes, for analytics.
     */
    private suspend fun verifyInternally(request: SubscriptionVerifyRequest) {

        val calculationStartTime = System.currentTimeMillis()

        val verifyResult = verifyRemoteDataSource.verify(
            SubsVerifyRemoteDataSourceRequest(
                userId = request.userId,
                appId = request.appId,
                orderId = request.orderId,
                purchaseToken = request.purchaseToken,
                productId = request.subscriptionId,
                subDetail = request.subDetail,
                ab_test = request.abTest
            )
        )

        when (verifyResult) {
            is SubscriptionVerifyResult.Success -> {
                val verifiedSubscription = verifyRemoteDataSourceMapper.map(verifyResult)
                subscriptionLocalDataSource.saveSubscriptionData(verifiedSubscription)
                // Only the success branch marks the token as verified in the local source, which
                // is the same source doesSubscriptionExist queries through isVerified.
                subscriptionLocalDataSource.verifySubscription(purchaseToken = request.purchaseToken)
                loggingCallback.write(LogMessage.InfoMessage("Verify: $verifyResult"))

                // toSeconds truncates: a start of 1000 ms and an end of 3999 ms give 2999 ms,
                // reported as 2. Any call under one second reports 0.
                val delta =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - calculationStartTime)
                        .toInt()
                SubscriptionRepositoryAnalytics.sendVerifySuccessEvent(delta, request.callerType)

                verifyState.value = SubscriptionSourceResult.Success(verifiedSubscription)
            }
            is SubscriptionVerifyResult.Failure -> {
                // On failure the purchase is still stored locally as NotVerified, built from the
                // request's own fields, so the token and purchase time are kept for a later retry.
                val notVerifiedSubscriptionData = SubscriptionData.NotVerified(
                    invoiceToken = request.purchaseToken,
                    productId = request.subscriptionId,
                    userId = request.userId,
                    orderId = request.orderId,
                    purchaseTime = request.purchaseTime
                )
                // The failure branch saves the record but never calls verifySubscription, so the
                // token stays unverified locally.
                subscriptionLocalDataSource.saveSubscriptionData(notVerifiedSubscriptionData)
                loggingCallback.write(LogMessage.ErrorMessage("Verify", verifyResult.error))

                val delta =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - calculationStartTime)
                        .toInt()
                SubscriptionRepositoryAnalytics.sendVerifyFailedEvent(delta, request.callerType)

                // Failed pairs the NotVerified record with the remote error.
                verifyState.value = SubscriptionSourceResult.Failed(notVerifiedSubscriptionData, verifyResult.error)
            }
        }
    }

    /**
     * Overwrites the stored data with an empty record. Neither state flow is touched, so both keep
     * their last published value.
     */
    suspend fun clearSubscriptions() {
        subscriptionLocalDataSource.saveSubscriptionData(SubscriptionData.createEmpty())
        loggingCallback.write(LogMessage.InfoMessage("Subscription cleared."))
    }

    /**
     * A token that was verified before only needs its status refreshed.
     */
    suspend fun doesSubscriptionExist(purchaseToken: String) =
        subscriptionLocalDataSource.isVerified(purchaseToken)

    suspend fun status(request: SubscriptionRepositoryStatusRequest): Flow<SubscriptionDataResult> {

        // getAndUpdate swaps in Loading atomically and returns the previous value. With two
        // concurrent calls, the first sees Empty, sets Loading and launches. The second sees
        // Loading and takes the early return.
        val isLoading = statusState.getAndUpdate {
            if (it is SubscriptionDataResult.Loading) it else SubscriptionDataResult.Loading
        } is SubscriptionDataResult.Loading
        if (isLoading) {
            // The second caller gets the same flow and receives the first request's result; its
            // own request is discarded.
            return statusState
        }

        statusState.value = SubscriptionDataResult.Loading
        // launch returns immediately. The result reaches statusState later, and because a
        // StateFlow replays its current value, a collector first sees Loading.
        coroutineScope.launch { statusInternally(request) }
        return statusState
    }

    suspend fun verify(request: SubscriptionVerifyRequest): Flow<SubscriptionSourceResult> {

        // This uses the same atomic guard as status: a verify call made while another is Loading
        // drops its request and shares the running one's result.
        val isLoading = verifyState.getAndUpdate {
            if (it is SubscriptionSourceResult.Loading) it else SubscriptionSourceResult.Loading
        } is SubscriptionSourceResult.Loading
        if (isLoading) {
            return verifyState
        }

        verifyState.value = SubscriptionSourceResult.Loading
        // verifyInternally's result replaces Loading in verifyState once the remote call and local
        // writes finish.
        coroutineScope.launch { verifyInternally(request) }
        return verifyState
    }
}
