package billing

import com.android.billingclient.api.SkuDetails
import org.threeten.bp.Period

/**
 * A missing or empty trial period gives 0; only the days field is read, so weeks or months give 0.
 */
val SkuDetails.freeTrialDays: Int
    get() = if (b.optString("freeTrialPeriod").isNullOrEmpty()) {
        0
    } else {
        Period.parse(b.optString("freeTrialPeriod")).days
    }
