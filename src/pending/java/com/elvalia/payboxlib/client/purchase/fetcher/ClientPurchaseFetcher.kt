package com.elvalia.payboxlib.client.purchase.fetcher

import android.text.TextUtils

import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d0_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.l0_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.x_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.toSkuType

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableDeferred

internal class ClientPurchaseFetcher(
    billingClient: c_2
) {

    /**
     * The same client is stored under its b_2 type and cast back to c_2 inside fetchPurchases.
     */
    private val billingClient: b_2 = billingClient

    suspend fun fetchPurchases(
        productType: ProductType
    ): PurchaseResult {

        val paramsBuilder = s_2.a_2()
        paramsBuilder.a = productType.toSkuType()
        val params = s_2(paramsBuilder)

        val simpleDef = CompletableDeferred<o_2>()

        val purchasesResponseListener = d_2(simpleDef)

        // Every path below completes the deferred through the listener.
        val client = billingClient as c_2
        // When the client reports not ready, the request is never sent and the listener gets that
        // result with an empty purchase list.
        if (!client.a()) {
            val notReadyResult = l0_2.l
            client.h(j0_2.a(2, 9, notReadyResult))
            purchasesResponseListener.a(
                notReadyResult,
                zzai.zzk()
            )
        } else {
            val skuType = params.a
            // An empty or null product type is rejected locally with an empty list rather than
            // being sent to the client.
            if (TextUtils.isEmpty(skuType)) {
                zzb.zzk("BillingClient", "Please provide a valid product type.")
                val invalidTypeResult = l0_2.g
                client.h(j0_2.a(50, 9, invalidTypeResult))
                purchasesResponseListener.a(
                    invalidTypeResult,
                    zzai.zzk()
                )
            } else {
                // Runs the query with a 30-second limit; a null return means it could not be
                // scheduled, so the error below is reported instead.
                client.g(
                    d0_2(client, skuType, purchasesResponseListener),
                    TimeUnit.SECONDS.toMillis(30),
                    x_2(
                        client,
                        purchasesResponseListener
                    ),
                    client.c()
                ) ?: run {
                    val errorResponseCode = client.e()
                    client.h(j0_2.a(25, 9, errorResponseCode))
                    purchasesResponseListener.a(
                        errorResponseCode,
                        zzai.zzk()
                    )
                }
            }
        }

        // Suspends until one of the three branches above or the client's own callback has reported
        // through the listener; a path that never reports would hang here.
        val result = simpleDef.await()

        // A response code of zero counts as success; any other code becomes a Failure that carries
        // the code in its message.
        return if (result.a.a == 0) {
            PurchaseResult.Success(result.b)
        } else {
            PurchaseResult.Failure(
                Throwable(
                    "Can not fetch purchases: ${result.a.a}"
                )
            )
        }
    }
}
