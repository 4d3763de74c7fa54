package billing

import com.android.billingclient.api.l_2
import com.elvalia.payboxlib.client.product.ProductType
import org.threeten.bp.Period

/**
 * In-app products never have a trial; subscriptions without a zero-price phase give 0.
 */
val l_2.freeTrialDays: Int
    get() = when (productType) {
        ProductType.IN_APP -> 0
        ProductType.SUBSCRIPTION -> {
            // The free trial is the pricing phase that costs nothing.
            val trialPeriodIso =
                j?.firstOrNull()
                    ?.b
                    ?.a
                    ?.firstOrNull { it.b == 0L }
                    ?.d
            // Only the days field of the ISO period is read, so "P1W" gives 0 and "P1M" gives 0.
            if (trialPeriodIso != null) Period.parse(trialPeriodIso).days else 0
        }
    }

/**
 * Any product type other than "inapp" counts as a subscription.
 */
val l_2.productType: ProductType
    get() = when (this.d) {
        "inapp" -> ProductType.IN_APP
        else -> ProductType.SUBSCRIPTION
    }

val l_2.priceMicros: Long
    get() = when (productType) {
        // -1 marks a price that could not be read.
        ProductType.IN_APP -> a()?.b ?: -1
        // The last pricing phase is taken as the regular price, after any trial phase; -1 when
        // absent.
        ProductType.SUBSCRIPTION -> j?.first()
            ?.b
            ?.a
            ?.lastOrNull()
            ?.b ?: -1
    }
