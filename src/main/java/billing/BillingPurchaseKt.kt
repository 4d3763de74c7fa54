package billing

import com.android.billingclient.api.ProductDetails
import com.elvalia.payboxlib.client.product.ProductType
import org.threeten.bp.Period

/**
 * In-app products never have a trial; subscriptions without a zero-price phase give 0.
 */
fun ProductDetails.getFreeTrialDays(): Int =
    when (toProductType()) {
        ProductType.IN_APP -> 0
        ProductType.SUBSCRIPTION -> {
            // The free trial is the pricing phase that costs nothing.
            val trialPeriodIso =
                subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.firstOrNull { it.priceAmountMicros == 0L }
                    ?.billingPeriod
            // Only the days of the ISO period are read (weeks count as 7 days), so "P1W" gives 7
            // and "P1M" gives 0.
            if (trialPeriodIso != null) Period.parse(trialPeriodIso).days else 0
        }
    }

/**
 * Any product type other than "inapp" counts as a subscription. (Not named getProductType: the
 * billing library's own getProductType() would shadow it.)
 */
fun ProductDetails.toProductType(): ProductType =
    when (this.productType) {
        "inapp" -> ProductType.IN_APP
        else -> ProductType.SUBSCRIPTION
    }

fun ProductDetails.getPriceMicros(): Long =
    when (toProductType()) {
        // -1 marks a price that could not be read.
        ProductType.IN_APP -> oneTimePurchaseOfferDetails?.priceAmountMicros ?: -1
        // The last pricing phase is taken as the regular price, after any trial phase; -1 when
        // absent.
        ProductType.SUBSCRIPTION -> subscriptionOfferDetails?.first()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.lastOrNull()
            ?.priceAmountMicros ?: -1
    }
