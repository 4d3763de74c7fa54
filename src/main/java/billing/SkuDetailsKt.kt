package billing

import com.android.billingclient.api.SkuDetails
import org.threeten.bp.Period

/**
 * A missing or empty trial period gives 0; only the days are read (weeks count as 7), so months
 * give 0.
 */
fun SkuDetails.getFreeTrialDays(): Int =
    if (freeTrialPeriod.isNullOrEmpty()) {
        0
    } else {
        Period.parse(freeTrialPeriod).days
    }
