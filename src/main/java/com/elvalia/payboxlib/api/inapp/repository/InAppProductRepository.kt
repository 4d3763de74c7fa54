/*
 * Coordinates purchase verification and status refresh for in-app products. Each outcome is
 * written to a local data source and then published through one of two state flows. status and
 * verify each mark their flow Idle, start the real work in coroutineScope, and return the flow at
 * once, so callers see the result when the background job writes Success or Failed. While a flow
 * is Idle, further calls return it without launching a second job. Verification first asks the
 * billing client for price details, then sends them with a country code to the remote verifier.
 */
package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductDataItem
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductLocalDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSourceRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusResult
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.toProductData
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSourceRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyResult
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import errors.ErrorListener
import logging.EventListener
import logging.LogMessage
import app.provider.CountryInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

/**
 * countryInfoProvider, eventListener and errorListener may be null; when they are, their log
 * messages, error reports or country data are simply skipped.
 */
internal class InAppProductRepository(
    private val coroutineScope: CoroutineScope,
    private val billingClientController: BillingClientController,
    private val countryInfoProvider: CountryInfoProvider?,
    private val verifyRemoteDataSource: InAppVerifyRemoteDataSource,
    private val statusRemoteDataSource: InAppStatusRemoteDataSource,
    val localDataSource: InAppProductLocalDataSource,
    private val eventListener: EventListener?,
    private val errorListener: ErrorListener?,
) {

    /**
     * Starts as Loading; Idle marks a verify job in flight, and verifyInternally replaces it with
     * Success or Failed when that job ends.
     */
    private val verifyState: MutableStateFlow<InAppProductCacheResult> =
        MutableStateFlow(InAppProductCacheResult.Loading)

    /**
     * Same lifecycle as verifyState: Loading at first, Idle while statusInternally runs, then
     * Success or Failed.
     */
    private val statusState: MutableStateFlow<InAppProductDataResult> =
        MutableStateFlow(InAppProductDataResult.Loading)

    suspend fun status(purchaseVerifyRequest: PurchaseVerifyRequest): StateFlow<InAppProductDataResult> {
        // Idle means an earlier call's job has not finished, so the same flow is returned instead
        // of launching a duplicate remote request.
        if (statusState.value is InAppProductDataResult.Idle) {
            return statusState
        }

        statusState.value = InAppProductDataResult.Idle

        // The launched job outlives this call and its result lands on statusState later, so the
        // caller must collect the returned flow rather than read its current value once.
        coroutineScope.launch {
            statusInternally(purchaseVerifyRequest)
        }

        return statusState
    }

    suspend fun verify(inAppProductRepositoryVerifyRequest: InAppProductRepositoryVerifyRequest): StateFlow<InAppProductCacheResult> {
        // Same guard as in status: a verify already in flight is shared, not repeated, even if the
        // new request carries different data.
        if (verifyState.value is InAppProductCacheResult.Idle) {
            return verifyState
        }

        verifyState.value = InAppProductCacheResult.Idle

        coroutineScope.launch {
            verifyInternally(inAppProductRepositoryVerifyRequest)
        }

        return verifyState
    }

    suspend fun clearInAppProduct() {
        // Persisting an empty record replaces whatever verified or not-verified data was stored
        // before.
        val emptyProductData = InAppProductData.createEmpty()
        localDataSource.saveInAppProductData(emptyProductData)
        eventListener?.write(LogMessage.InfoMessage("In App Product cleared."))
    }

    private suspend fun statusInternally(purchaseVerifyRequest: PurchaseVerifyRequest) {
        val statusResult = statusRemoteDataSource.status(
            InAppStatusRemoteDataSourceRequest(
                purchaseToken = purchaseVerifyRequest.purchaseToken,
                appPlatform = purchaseVerifyRequest.platform,
                appId = purchaseVerifyRequest.appId
            )
        )

        when (statusResult) {
            is InAppStatusResult.Success -> {
                val inAppProductData = statusResult.toProductData()
                localDataSource.saveInAppProductData(inAppProductData)
                statusState.value = InAppProductDataResult.Success(inAppProductData)
            }

            is InAppStatusResult.Failed -> {
                // On failure the cache is left untouched; the latest stored value is read once via
                // first() and attached to Failed, so observers still get data alongside the error.
                val currentProductData = localDataSource.getData().first()
                statusState.value = InAppProductDataResult.Failed(currentProductData, statusResult.throwable)
            }
        }
    }

    private suspend fun verifyInternally(inAppProductRepositoryVerifyRequest: InAppProductRepositoryVerifyRequest) {
        // Taken before the billing query, so the reported duration covers product lookup, country
        // lookup and the remote verify call.
        val verifyStartDateInMillis = System.currentTimeMillis()

        // The billing query is capped at 5000 ms; on timeout productResult is null rather than an
        // exception being thrown.
        val productResult = withTimeoutOrNull(timeMillis = 5000L) {
            billingClientController.getProducts(
                products = arrayListOf(
                    QueryProductInfo(
                        productId = inAppProductRepositoryVerifyRequest.productId,
                        productType = ProductType.IN_APP
                    )
                )
            )
        }

        // Null whenever the lookup timed out, returned an error or returned no products; price and
        // currency in the request below then go out as null.
        val productDetailItem = (productResult as? ProductResult.Success)?.productDetailData?.products?.firstOrNull()

        // These branches only report to errorListener and none of them returns, so verification
        // always proceeds, with or without price data.
        when {
            productResult == null -> {
                errorListener?.onError(
                    IllegalStateException("InApp Verify Error: Product result couldn't fetch in given time.")
                )
            }

            productResult is ProductResult.Error -> {
                val logMessage = "InApp Verify Error: " +
                    "code: ${productResult.billingResult.responseCode}" +
                    " , message: ${productResult.billingResult.debugMessage}"

                errorListener?.onError(
                    IllegalStateException(logMessage)
                )
            }

            // A successful query with an empty list is reported separately; productDetailItem is
            // null here as well.
            productResult is ProductResult.Success && productResult.productDetailData.products.isEmpty() -> {
                errorListener?.onError(
                    IllegalStateException("InApp Verify Error: product list is empty")
                )
            }

            else -> {
                /*doNothing*/
            }
        }

        val inAppVerifyRequest = InAppVerifyRemoteDataSourceRequest(
            userId = inAppProductRepositoryVerifyRequest.userId,
            appId = inAppProductRepositoryVerifyRequest.appId,
            productId = inAppProductRepositoryVerifyRequest.productId,
            purchaseToken = inAppProductRepositoryVerifyRequest.purchaseToken,
            price = productDetailItem?.priceAmount,
            currency = productDetailItem?.priceCurrency,
            country = getCountryInfo()
        )

        val verifyResult = verifyRemoteDataSource.verify(inAppVerifyRequest)

        when (verifyResult) {
            is InAppVerifyResult.Success -> {
                val inAppProduct = InAppProductDataItem(
                    invoiceToken = verifyResult.invoiceToken,
                    transactionId = verifyResult.transactionId,
                    productId = verifyResult.productId,
                    creditsInUse = verifyResult.creditsInUse,
                    creditsRemaining = verifyResult.creditsRemaining,
                    creditsTotal = verifyResult.creditsInTotal
                )

                val inAppProductVerifiedData = InAppProductData.Verified(inAppProduct)

                // The verified record is persisted, then passed to verifyInAppProduct, before
                // Success is emitted on verifyState.
                localDataSource.saveInAppProductData(
                    inAppProductData = inAppProductVerifiedData
                )

                localDataSource.verifyInAppProduct(
                    verified = inAppProductVerifiedData
                )

                val verifyEndDateInMillis = System.currentTimeMillis()
                // Whole seconds, truncated toward zero: 4700 ms elapsed gives 4.
                val duration =
                    TimeUnit.MILLISECONDS.toSeconds(verifyEndDateInMillis - verifyStartDateInMillis).toInt()

                InAppProductRepositoryAnalytics.sendVerifySuccessEvent(
                    elapsedTime = duration,
                    type = inAppProductRepositoryVerifyRequest.callerType
                )

                verifyState.value = InAppProductCacheResult.Success(inAppProductVerifiedData)
            }

            is InAppVerifyResult.Failed -> {
                // The failed result supplies no item data, so the stored record keeps only the
                // purchase token and product id taken from the request.
                val inAppProductNotVerifiedData = InAppProductData.NotVerified(
                    purchaseToken = inAppProductRepositoryVerifyRequest.purchaseToken,
                    productId = inAppProductRepositoryVerifyRequest.productId
                )

                localDataSource.saveInAppProductData(
                    inAppProductData = inAppProductNotVerifiedData
                )

                val verifyEndDateInMillis = System.currentTimeMillis()
                val duration =
                    TimeUnit.MILLISECONDS.toSeconds(verifyEndDateInMillis - verifyStartDateInMillis).toInt()

                InAppProductRepositoryAnalytics.sendVerifyFailedEvent(
                    elapsedTime = duration,
                    type = inAppProductRepositoryVerifyRequest.callerType
                )

                // Emitted after the not-verified record is saved, with the remote throwable so
                // callers can inspect the cause.
                verifyState.value =
                    InAppProductCacheResult.Failed(inAppProductNotVerifiedData, verifyResult.throwable)
            }
        }
    }

    /**
     * @return Returns null if the country info get timeout in 5 seconds or
     * the caller did not provide [CountryInfoProvider].
     */
    suspend fun getCountryInfo(): String? {
        val currentCountryInfoProvider = countryInfoProvider

        if (currentCountryInfoProvider == null) {
            eventListener?.write(
                LogMessage.ErrorMessage(
                    message = "Did you forgot to provide CountryInfoProvider to PayBox?",
                    error = IllegalStateException()
                )
            )

            return null
        }

        // Waits at most 5000 ms for the provider; a timeout gives null, which is logged and
        // returned, and verification then sends a null country.
        val userCountryCodeWithTimeout = withTimeoutOrNull(timeMillis = 5000L) {
            currentCountryInfoProvider.fetchString()
        }

        if (userCountryCodeWithTimeout == null) {
            eventListener?.write(
                LogMessage.ErrorMessage(
                    message = "CountryInfoProvider takes longer than expected.",
                    error = IllegalStateException()
                )
            )
        }

        return userCountryCodeWithTimeout
    }
}
