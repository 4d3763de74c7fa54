package products

import android.content.Context
import app.ids.StringIds
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import cosplay.ai.common.test.PaywallTestCountryPrice

/**
 * The app's products, by the ids its string resources hold: the subscriptions it sells, the pairs
 * the paywalls query, and the consumable packs (credits for avatars and videos).
 */
class ProductRepository(val context: Context, private val userPreferences: UserPreferences) {

    /** Every subscription the app sells. */
    val productIds: List<String>
        @JvmName("productIds") get() = listOf(
            StringIds.YEARLY_SUB, StringIds.WEEKLY_SUB, StringIds.WEEKLY_SUB_NOT_TRIAL,
            StringIds.WEEKLY_SUB_NOT_TRIAL_US_999, StringIds.WEEKLY_TEST_GOLD_NOT_TRIAL,
            StringIds.WEEKLY_TEST_SILVER_NOT_TRIAL, StringIds.WEEKLY_TEST_HIGH, StringIds.WEEKLY_TEST_LOW,
            StringIds.WEEKLY_TEST_799, StringIds.WEEKLY_US_999, StringIds.WEEKLY_TEST_1299,
            StringIds.WEEKLY_TEST_GOLD, StringIds.WEEKLY_TEST_SILVER
        ).map(context::getString)

    // Callers read the ids in both forms.
    fun getProductIds() = productIds

    /** The weekly and yearly subscriptions of the regular paywall. */
    /** The subscriptions sold with a free trial (the first of each weekly pair). */
    fun getTrialProductIds() = listOf(StringIds.WEEKLY_SUB, StringIds.WEEKLY_US_999).map(context::getString)

    fun getYearlyProductIds() = listOf(context.getString(StringIds.YEARLY_SUB))

    fun getWeeklyProductIds() = productIds - getYearlyProductIds().toSet()

    fun getSubscriptionProducts() = subscriptions(StringIds.WEEKLY_SUB, StringIds.YEARLY_SUB)

    /**
     * The weekly subscription with its trial and without; a country price test sells it at the
     * US 9.99 price.
     */
    fun getWeeklyTrialProducts(paywallTestCountryPrice: PaywallTestCountryPrice?) =
        if (paywallTestCountryPrice != null && userPreferences.myCountry == "US") {
            subscriptions(StringIds.WEEKLY_US_999, StringIds.WEEKLY_SUB_NOT_TRIAL_US_999)
        } else {
            subscriptions(StringIds.WEEKLY_SUB, StringIds.WEEKLY_SUB_NOT_TRIAL)
        }

    /** The credit pack an avatar generation is bought with. */
    fun getConsumableProductId(): String = context.getString(StringIds.CONSUMABLE_PRODUCT_599)

    fun getCosplayProductId() = getConsumableProductId()

    fun getMainProductSubscriptionProductId() = getConsumableProductId()

    /** The credit pack an AI video is bought with. */
    fun getFluxVideoProductId(): String = context.getString(StringIds.CONSUMABLE_PRODUCT_799)

    /** Countries (ISO codes, as the app check gives them) that get the tier-one paywalls. */
    fun getTierOneCountries() = listOf("US", "GB", "CA", "AU", "NZ", "IE", "DE", "FR", "NL", "BE", "AT", "CH", "SE", "NO", "DK", "FI")

    private fun subscriptions(vararg ids: Int) =
        ids.map { QueryProductInfo(context.getString(it), ProductType.SUBSCRIPTION) }
}
