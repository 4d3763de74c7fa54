/*
 * Starts a purchase of the given product from the activity and attaches analytics metadata to it.
 * subsInfoState shows a loading state first, then the mapped outcome of the purchase flow.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import android.app.Activity
import com.appsflyer.AppsFlyerLib
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox
import paystate.PaywallUiEvent
import paystate.toProductState

suspend fun PaywallDialogViewModel.purchaseProductProd(activity: Activity, productDetails: ProductDetailItem) {
    subsInfoState.value = PaywallUiEvent.PurchaseLoading
    // Waits for the first session emission, and the session count is narrowed to Int.
    val sessionCount = EventBox.sessionFlow().first().sessionCount.toInt()
    val mmpID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)
    // Test fields are sent as empty strings, and source and filter are null when paywallData is
    // null.
    val metadata = ClientPurchaseRequestMetadata(
        mmpID = mmpID,
        purchaseSource = paywallData?.ref,
        sessionCount = sessionCount,
        paywallID = paywallVariant,
        testID = "",
        testGroupID = "",
        filter = paywallData?.filter
    )

    val clientPurchaseRequest = ClientPurchaseRequest(
        productDetailItem = productDetails,
        metadata = metadata
    )

    val purchaseFlowResponse = PayBoxInstance.purchase(
        activity,
        clientPurchaseRequest
    )

    subsInfoState.value = purchaseFlowResponse.toProductState()
}
