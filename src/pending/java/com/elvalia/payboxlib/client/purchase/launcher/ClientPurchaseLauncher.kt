package com.elvalia.payboxlib.client.purchase.launcher

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import billing.getProductType
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.d1_2
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.l0_2
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.elvalia.payboxlib.client.product.ProductRawData
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.CompositeLogger
import logging.EventListener
import logging.LogMessage.ErrorMessage
import logging.LogMessage.InfoMessage
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Bridges a Play Billing purchase launch to a suspending call. It receives purchase results as the
 * PurchasesUpdatedListener and hands them to the caller that is waiting in startPurchase.
 */
class ClientPurchaseLauncher(
    loggingCallback: CompositeLogger,
    private val requestCache: LaunchHolder
) : PurchasesUpdatedListener {

    /**
     * Exposes the composite logger only through its EventListener type, which is all this class
     * uses.
     */
    val loggingCallback: EventListener = loggingCallback

    /**
     * One flow serves every startPurchase call. Pending means still waiting, and any other value
     * resumes whichever caller is currently suspended on it.
     */
    private val state: MutableStateFlow<PurchaseFlowResult> = MutableStateFlow(PurchaseFlowResult.Pending())

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val result: StartPurchaseResult = when {
            // A success code with a null purchase list does not count as a purchase. It falls
            // through to the else branch and becomes Failed with that code.
            billingResult.a == 0 && purchases != null -> {
                loggingCallback.write(InfoMessage("Purchase success."))
                StartPurchaseResult.Purchased(purchases)
            }
            billingResult.a == 1 -> {
                loggingCallback.write(InfoMessage("Purchase cancelled."))
                StartPurchaseResult.Cancelled()
            }
            // A pending purchase is not logged.
            billingResult.a == 7 -> {
                StartPurchaseResult.Pending()
            }
            else -> {
                loggingCallback.write(
                    ErrorMessage(
                        "Purchase error.",
                        Throwable(billingResult.a.toString())
                    )
                )
                StartPurchaseResult.Failed(billingResult.a)
            }
        }

        // A pending purchase maps to Idle rather than Pending, so the waiting caller still resumes
        // instead of hanging on a purchase that has not completed.
        when (result) {
            is StartPurchaseResult.Cancelled -> state.value = PurchaseFlowResult.Cancelled()
            is StartPurchaseResult.Failed -> state.value = PurchaseFlowResult.Failed(result.errorCode)
            is StartPurchaseResult.Purchased -> state.value = PurchaseFlowResult.Purchased(result.purchases)
            is StartPurchaseResult.Pending -> state.value = PurchaseFlowResult.Idle()
        }
    }

    /**
     * Builds and validates the flow params, tries to launch the billing UI, then suspends until
     * onPurchasesUpdated publishes a non-Pending result. Invalid input throws
     * IllegalArgumentException before anything is launched.
     */
    suspend fun startPurchase(
        billingClient: BillingClientImpl,
        activity: Activity,
        clientPurchaseRequest: ClientPurchaseRequest,
        replacementData: SubscriptionReplacementData,
    ): PurchaseFlowResult {
        loggingCallback.write(InfoMessage("Purchase started. Has replacement: $replacementData"))

        // Stored before any validation, so the request is cached even when building the params
        // throws.
        requestCache.result = clientPurchaseRequest

        // Reset before launching, so a final value left by an earlier call cannot satisfy the wait
        // at the end of this call.
        state.value = PurchaseFlowResult.Pending()

        // First, build the flow params builder from the product's raw data
        val flowParamsBuilder: BillingFlowParams.Builder = when (val rawData = clientPurchaseRequest.product.rawData) {
            is ProductRawData.ProductDetailsData -> {
                val builder = BillingFlowParams.Builder()
                val productDetails = rawData.productDetails
                // Exactly one ProductDetailsParams is built, from the product's own type.
                val productDetailsParams: BillingFlowParams.ProductDetailsParams = when (productDetails.getProductType()) {
                    ProductType.IN_APP -> {
                        val paramsBuilder = BillingFlowParams.ProductDetailsParams.Builder()
                        paramsBuilder.a = productDetails
                        if (productDetails.a() != null) {
                            val offerToken = productDetails.a().d
                            if (offerToken != null) {
                                paramsBuilder.b = offerToken
                            }
                        }
                        zzaa.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
                        if (paramsBuilder.a.j != null) {
                            zzaa.zzc(
                                paramsBuilder.b,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions."
                            )
                        }
                        BillingFlowParams.ProductDetailsParams(paramsBuilder)
                    }
                    ProductType.SUBSCRIPTION -> {
                        val paramsBuilder = BillingFlowParams.ProductDetailsParams.Builder()
                        paramsBuilder.a = productDetails
                        if (productDetails.a() != null) {
                            val offerToken = productDetails.a().d
                            if (offerToken != null) {
                                paramsBuilder.b = offerToken
                            }
                        }
                        // Subscriptions use the token of the first subscription offer
                        val offerToken = when (productDetails.getProductType()) {
                            ProductType.SUBSCRIPTION -> productDetails.j?.firstOrNull()?.a
                            ProductType.IN_APP -> null
                        } ?: ""
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsBuilder.b = offerToken
                        zzaa.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
                        if (paramsBuilder.a.j != null) {
                            zzaa.zzc(
                                paramsBuilder.b,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions."
                            )
                        }
                        BillingFlowParams.ProductDetailsParams(paramsBuilder)
                    }
                }
                // The list always holds a single product here, so the multi-item checks below pass
                // trivially for this path.
                builder.a = ArrayList(listOf(productDetailsParams))
                builder
            }
            is ProductRawData.SkuDetailsData -> {
                val builder = BillingFlowParams.Builder()
                val skuDetails = rawData.skuDetails
                val skuDetailsList = ArrayList<SkuDetails>()
                skuDetailsList.add(skuDetails)
                // Same for SkuDetails: a one-element list.
                builder.b = skuDetailsList
                builder
            }
        }

        // Then, set the replacement data, if has one
        if (replacementData is SubscriptionReplacementData.WithReplacement) {
            val oldPurchaseToken = replacementData.oldPurchaseToken
            val replacementMode = replacementData.replacementMode
            // No external transaction id is ever passed, so these checks reduce to one rule: the
            // old purchase token must be non-empty, otherwise the second throw fires.
            val hasOldPurchaseInfo = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldPurchaseInfo && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            if (!hasOldPurchaseInfo && !hasExternalTransactionId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams()
            subscriptionUpdateParams.a = oldPurchaseToken
            // The replacement mode becomes the proration mode sent to Play. Zero means none, and
            // it is then left out of the bundle.
            subscriptionUpdateParams.c = replacementMode
            subscriptionUpdateParams.b = null
            val subscriptionUpdateBuilder = BillingFlowParams.SubscriptionUpdateParams.Builder()
            subscriptionUpdateBuilder.a = subscriptionUpdateParams.a
            subscriptionUpdateBuilder.d = subscriptionUpdateParams.c
            subscriptionUpdateBuilder.b = subscriptionUpdateParams.b
            flowParamsBuilder.c = subscriptionUpdateBuilder
        }

        // Validate the product lists of the builder
        val builderSkuDetails = flowParamsBuilder.b
        val hasSkuDetails = builderSkuDetails != null && !builderSkuDetails.isEmpty()
        val builderProductDetailsParams = flowParamsBuilder.a
        val hasProductDetailsParams = builderProductDetailsParams != null && !builderProductDetailsParams.isEmpty()
        // Exactly one kind of product list must be non-empty. Later code depends on this when it
        // indexes element 0 and uses the !! on the ProductDetails side.
        if (!hasSkuDetails && !hasProductDetailsParams) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkuDetails && hasProductDetailsParams) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        if (hasSkuDetails) {
            if (flowParamsBuilder.b.contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if (flowParamsBuilder.b.size > 1) {
                val firstSku: SkuDetails = flowParamsBuilder.b[0]
                val firstSkuType = firstSku.a()
                val typeCheckSkus = flowParamsBuilder.b
                // The type check starts at index 0, so the first SKU is also compared with itself.
                // That comparison always passes. Items of type play_pass_subs are exempt from both
                // the type rule and the package rule.
                for (i in 0 until typeCheckSkus.size) {
                    val otherSku: SkuDetails = typeCheckSkus[i]
                    if (!firstSkuType.equals("play_pass_subs") && !otherSku.a().equals("play_pass_subs")
                        && !firstSkuType.equals(otherSku.a())
                    ) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val firstSkuPackageName = firstSku.b.optString("packageName")
                val packageCheckSkus = flowParamsBuilder.b
                for (i in 0 until packageCheckSkus.size) {
                    val otherSku: SkuDetails = packageCheckSkus[i]
                    if (!firstSkuType.equals("play_pass_subs") && !otherSku.a().equals("play_pass_subs")
                        && !firstSkuPackageName.equals(otherSku.b.optString("packageName"))
                    ) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
        } else {
            // Index 0 is present because the non-empty list was checked above.
            val firstParams: BillingFlowParams.ProductDetailsParams = flowParamsBuilder.a[0]
            for (i in 0 until flowParamsBuilder.a.size) {
                val params: BillingFlowParams.ProductDetailsParams? = flowParamsBuilder.a[i]
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0) {
                    val productDetails = params.a
                    // Only the other product being play_pass_subs exempts it from the type rule.
                    // The package-name rule below exempts either side.
                    if (!productDetails.d.equals(firstParams.a.d) && !productDetails.d.equals("play_pass_subs")) {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            val firstPackageName = firstParams.a.b.optString("packageName")
            for (params in flowParamsBuilder.a) {
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !firstPackageName.equals(params.a.b.optString("packageName"))
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }

        // Now, build the flow params.
        val flowParams = BillingFlowParams()
        // Set when the first item carries a non-empty packageName. It then counts as an extra
        // param in the capability gate further down.
        flowParams.a = hasSkuDetails && !flowParamsBuilder.b[0].b.optString("packageName").isEmpty()
                || hasProductDetailsParams && !flowParamsBuilder.a[0].a.b.optString("packageName").isEmpty()
        flowParams.b = null
        flowParams.c = null
        flowParams.d = flowParamsBuilder.c.a()
        val skuDetailsToCopy = flowParamsBuilder.b
        flowParams.f = if (skuDetailsToCopy != null) ArrayList(skuDetailsToCopy) else ArrayList()
        flowParams.g = false
        val productDetailsParamsToCopy = flowParamsBuilder.a
        // ProductDetailsParams go into an immutable copy, and an absent list becomes an empty one.
        flowParams.e = if (productDetailsParamsToCopy != null) zzai.zzj(productDetailsParamsToCopy) else zzai.zzk()

        // ---
        // Now, actually use the build params.
        // ---

        run launch@{
            // Nothing is launched unless both nested references are present. Otherwise only an
            // error result is reported.
            if (billingClient.d != null && billingClient.d.b != null) {
                if (!billingClient.a()) {
                    val errorResult = l0_2.l
                    billingClient.h(j0_2.a(2, 2, errorResult))
                    billingClient.d(errorResult)
                } else {
                    val skuDetailsList = ArrayList<SkuDetails>()
                    skuDetailsList.addAll(flowParams.f)
                    val productDetailsParamsList = flowParams.e
                    // With SkuDetails present, the first SKU names the purchase. Otherwise
                    // validation guarantees the ProductDetails list is non-empty, so the !! below
                    // holds.
                    val sku: SkuDetails? = zzan.zza(skuDetailsList, null)
                    val productDetailsParams: BillingFlowParams.ProductDetailsParams? = zzan.zza(productDetailsParamsList, null)
                    val skuType: String
                    val sku2: String
                    if (sku != null) {
                        sku2 = sku.b.optString("productId")
                        skuType = sku.a()
                    } else {
                        val productDetails = productDetailsParams!!.a
                        sku2 = productDetails.c
                        skuType = productDetails.d
                    }
                    // Each gate below logs a reason, reports an error result and skips the launch.
                    // Only one error is reported, from the first gate that fails.
                    if (skuType.equals("subs") && !billingClient.i) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                        val errorResult = l0_2.n
                        billingClient.h(j0_2.a(9, 2, errorResult))
                        billingClient.d(errorResult)
                    } else {
                        val subscriptionUpdateParams = flowParams.d
                        // Counts as extra params: an account or profile id, a replacement
                        // transaction id, a nonzero proration mode, a product package name, or a
                        // personalized offer.
                        val hasExtraParams = flowParams.b != null || flowParams.c != null || subscriptionUpdateParams.b != null || subscriptionUpdateParams.c != 0 || flowParams.a || flowParams.g
                        if (hasExtraParams && !billingClient.k) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                            val errorResult = l0_2.h
                            billingClient.h(j0_2.a(18, 2, errorResult))
                            billingClient.d(errorResult)
                        } else if (skuDetailsList.size > 1 && !billingClient.p) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                            val errorResult = l0_2.p
                            billingClient.h(j0_2.a(19, 2, errorResult))
                            billingClient.d(errorResult)
                        } else if (!productDetailsParamsList.isEmpty() && !billingClient.q) {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            val errorResult = l0_2.r
                            billingClient.h(j0_2.a(20, 2, errorResult))
                            billingClient.d(errorResult)
                        } else {
                            // The Future which we'll wait for the LaunchBillingFlowResponse for.
                            var futureLaunchBillingFlowResponse: Future<*>? = null
                            val launchBillingFlowResponseType: Int
                            if (billingClient.k) {
                                val enablePendingPurchases = billingClient.l
                                val enableAlternativeBilling = billingClient.v
                                // Optional keys are written only when their values are non-empty
                                // or true, so Play never sees empty entries.
                                val bundle: Bundle = androidx.compose.material.b_2.a("playBillingLibraryVersion", billingClient.b)
                                val prorationMode = flowParams.d.c
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode)
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b)
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.c)
                                }
                                if (flowParams.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", ArrayList(listOf<String?>(null)))
                                }
                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null)
                                }
                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                    bundle.putString("originalExternalTransactionId", flowParams.d.b)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null)
                                }
                                if (enablePendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true)
                                }
                                if (enableAlternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true)
                                }
                                if (!skuDetailsList.isEmpty()) {
                                    val skusList = ArrayList<String>()
                                    val skuOfferIdTokens = ArrayList<String>()
                                    val skuOfferIds = ArrayList<String>()
                                    val skuOfferTypes = ArrayList<Int>()
                                    val serializedDocids = ArrayList<String>()
                                    var containsOfferIdToken = false
                                    var containsOfferId = false
                                    var containsOfferType = false
                                    var containsDocid = false
                                    // The offer token, offer id, offer type and docid lists stay
                                    // index-aligned with skuDetailsList because every SKU adds an
                                    // entry, even an empty one. Each list is sent only when at
                                    // least one entry is non-empty. skuDetailsTokens holds only
                                    // the non-empty tokens.
                                    for (sku3 in skuDetailsList) {
                                        if (!sku3.b.optString("skuDetailsToken").isEmpty()) {
                                            skusList.add(sku3.b.optString("skuDetailsToken"))
                                        }
                                        var offerIdToken: String = sku3.b.optString("offerIdToken")
                                        // Falls back to the snake_case key when the camelCase one
                                        // is empty.
                                        if (offerIdToken.isEmpty()) {
                                            offerIdToken = sku3.b.optString("offer_id_token")
                                        }
                                        val offerId: String = sku3.b.optString("offer_id")
                                        val offerType: Int = sku3.b.optInt("offer_type")
                                        val serializedDocid: String = sku3.b.optString("serializedDocid")
                                        skuOfferIdTokens.add(offerIdToken)
                                        containsOfferIdToken = containsOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                        skuOfferIds.add(offerId)
                                        containsOfferId = containsOfferId or !TextUtils.isEmpty(offerId)
                                        skuOfferTypes.add(offerType)
                                        containsOfferType = containsOfferType or (offerType != 0)
                                        containsDocid = containsDocid or !TextUtils.isEmpty(serializedDocid)
                                        serializedDocids.add(serializedDocid)
                                    }
                                    if (!skusList.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skusList)
                                    }
                                    if (containsOfferIdToken) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokens)
                                    }
                                    if (containsOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIds)
                                    }
                                    if (containsOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypes)
                                    }
                                    if (containsDocid) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                                    }
                                    if (skuDetailsList.size > 1) {
                                        val additionalSkusList = ArrayList<String>(skuDetailsList.size - 1)
                                        val additionalSkuTypesList = ArrayList<String>(skuDetailsList.size - 1)
                                        // The first SKU goes separately as sku2. Only items from
                                        // index 1 onward become additionalSkus, and the id and
                                        // type lists keep the same order.
                                        for (i in 1 until skuDetailsList.size) {
                                            additionalSkusList.add(skuDetailsList[i].b.optString("productId"))
                                            additionalSkuTypesList.add(skuDetailsList[i].a())
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkusList)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypesList)
                                    }
                                } else {
                                    // The SKU list is empty in this branch, so validation
                                    // guarantees at least one ProductDetailsParams. The capacity
                                    // of size - 1 is therefore never negative.
                                    val additionalSkusList =
                                        ArrayList<String>(productDetailsParamsList.size - 1)
                                    val additionalSkuTypesList =
                                        ArrayList<String>(productDetailsParamsList.size - 1)
                                    val skuDetailsTokensList = ArrayList<String>()
                                    val skuOfferIdTokensList = ArrayList<String>()
                                    val serializedDocids = ArrayList<String>()
                                    for (i in productDetailsParamsList.indices) {
                                        val params: BillingFlowParams.ProductDetailsParams = productDetailsParamsList[i]
                                        val productDetails = params.a
                                        if (!productDetails.h.isEmpty()) {
                                            skuDetailsTokensList.add(productDetails.h)
                                        }
                                        skuOfferIdTokensList.add(params.b)
                                        if (!TextUtils.isEmpty(productDetails.i)) {
                                            serializedDocids.add(productDetails.i)
                                        }
                                        if (i > 0) {
                                            additionalSkusList.add(productDetailsParamsList[i]!!.a.c)
                                            additionalSkuTypesList.add(productDetailsParamsList[i]!!.a.d)
                                        }
                                    }
                                    // The offer token list is always written for ProductDetails.
                                    // Such purchases therefore always pass through the offer-token
                                    // capability gate below.
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokensList)
                                    if (!skuDetailsTokensList.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokensList)
                                    }
                                    if (!serializedDocids.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                                    }
                                    if (!additionalSkusList.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkusList)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypesList)
                                    }
                                }
                                // The early return skips both the launch and the future handling.
                                // Control moves straight to the final wait.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                    val errorResult = l0_2.q
                                    billingClient.h(j0_2.a(21, 2, errorResult))
                                    billingClient.d(errorResult)
                                    return@launch
                                } else {
                                    var hasUserChoiceBillingIntent = false
                                    // The SKU's package name wins over the ProductDetails one.
                                    // Either one marks the request for the version chosen further
                                    // down.
                                    if (sku != null && !TextUtils.isEmpty(sku.b.optString("packageName"))) {
                                        // Set the package name for SKU if specified.
                                        bundle.putString("skuPackageName", sku.b.optString("packageName"))
                                        hasUserChoiceBillingIntent = true
                                    } else if (productDetailsParams != null && !TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))) {
                                        // Set the package name for ProductDetails if specified.
                                        bundle.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"))
                                        hasUserChoiceBillingIntent = true
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null)
                                    }
                                    val intent = activity.intent
                                    if (intent == null) {
                                        zzb.zzk("BillingClient", "Activity's intent is null.")
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        val proxyPackageName = intent.getStringExtra("PROXY_PACKAGE")
                                        bundle.putString("proxyPackage", proxyPackageName)
                                        try {
                                            val proxyPackageVersion = billingClient.e.packageManager.getPackageInfo(proxyPackageName, 0).versionName
                                            bundle.putString("proxyPackageVersion", proxyPackageVersion)
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            bundle.putString("proxyPackageVersion", "package not found")
                                        }
                                    }
                                    // The first matching branch wins. A ProductDetails purchase
                                    // with the matching flag takes precedence over the
                                    // package-name case, even when a package name was set.
                                    val apiVersion = if (billingClient.q
                                        && !productDetailsParamsList.isEmpty()
                                    ) {
                                        17
                                    } else if (billingClient.o && hasUserChoiceBillingIntent) {
                                        15
                                    } else if (billingClient.l) {
                                        9
                                    } else {
                                        6
                                    }
                                    // The task is scheduled with a 5000 ms limit, and the get()
                                    // below waits up to another 5000 ms for its Bundle.
                                    futureLaunchBillingFlowResponse = billingClient.g(b0_2(billingClient, apiVersion, sku2, skuType, flowParams, bundle), 5000L, null, billingClient.c)
                                    launchBillingFlowResponseType = 78
                                }
                            } else {
                                futureLaunchBillingFlowResponse =
                                    billingClient.g(d1_2(billingClient, sku2, skuType), 5000L, null, billingClient.c)
                                launchBillingFlowResponseType = 80
                            }
                            try {
                                // A null future means the task could not be scheduled. That is
                                // reported as an error and nothing is launched.
                                if (futureLaunchBillingFlowResponse == null) {
                                    val errorResult = l0_2.l
                                    billingClient.h(j0_2.a(0x0019, 2, errorResult))
                                    billingClient.d(errorResult)
                                } else {
                                    val bundle = futureLaunchBillingFlowResponse.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                    val responseCode: Int = zzb.zzb(bundle, "BillingClient")
                                    val message = zzb.zzg(bundle, "BillingClient")
                                    if (responseCode != 0) {
                                        zzb.zzk(
                                            "BillingClient",
                                            "Unable to buy item, Error response code: $responseCode"
                                        )
                                        val errorResult = l0_2.a(responseCode, message)
                                        // The reported code differs depending on whether Play
                                        // returned a bundle at all or the response was missing.
                                        billingClient.h(j0_2.a(if (bundle != null) 23 else launchBillingFlowResponseType, 2, errorResult))
                                        billingClient.d(errorResult)
                                    } else {
                                        // The PendingIntent from Play is forwarded to
                                        // ProxyBillingActivity, which hosts the purchase UI. The
                                        // purchase result then arrives through onPurchasesUpdated,
                                        // not through this method.
                                        val intent2: Intent = Intent(activity, ProxyBillingActivity::class.java)
                                        intent2.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                        activity.startActivity(intent2)
                                    }
                                }
                            } catch (e: TimeoutException) {
                                // A timeout and a cancelled future are reported identically. Any
                                // other exception gets its own code, but the same error pattern.
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                val errorResult = l0_2.m
                                billingClient.h(j0_2.a(4, 2, errorResult))
                                billingClient.d(errorResult)
                            } catch (e: CancellationException) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                val errorResult = l0_2.m
                                billingClient.h(j0_2.a(4, 2, errorResult))
                                billingClient.d(errorResult)
                            } catch (e: Exception) {
                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                val errorResult = l0_2.l
                                billingClient.h(j0_2.a(5, 2, errorResult))
                                billingClient.d(errorResult)
                            }
                            l0_2.a
                        }
                    }
                }
            } else {
                billingClient.h(j0_2.a(12, 2, l0_2.t))
            }
        }

        // Wait until the purchase flow leaves the pending state
        return state.first { it !is PurchaseFlowResult.Pending }
    }

}
