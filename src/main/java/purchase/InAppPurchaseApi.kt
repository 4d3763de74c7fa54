/*
 * Retrofit interface for two backend purchase calls: verifyPurchase posts a verification request
 * body, and getPurchaseStatus queries by invoice token, platform and app id. Both suspend and
 * return the raw Response, so callers must check the HTTP status and a null body themselves.
 */
package purchase

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InAppPurchaseApi {

    @POST("/purchases/google-product/verify")
    suspend fun verifyPurchase(
        @Body inAppProductVerifyRequest: InAppProductVerifyRequest
    ): Response<InAppProductVerifyDataResponse>

    @GET("/purchases/status")
    suspend fun getPurchaseStatus(
        @Query("invoice_token")
        invoiceToken: String,
        @Query("app_platform")
        appPlatform: String,
        @Query("app_id")
        appId: String
    ): Response<InAppProductStatusDataResponse>
}
