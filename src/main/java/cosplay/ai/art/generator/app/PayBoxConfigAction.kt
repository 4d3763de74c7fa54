/*
 * Configures the billing builder it is given: production environment with debug off, a fixed list
 * of subscription products to query, forwarding of errors and log messages, and a tester override
 * list. Product ids for the query list are read from string resources when the action runs,
 * through the context exposed by the holder's subscription info list provider. The tester
 * overrides are resolved through the holder's application context instead. The same builder
 * instance is changed and returned, so this must be applied before the builder is used.
 */
package cosplay.ai.art.generator.app

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.TesterModeConfiguration
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import cosplay.ai.art.generator.R
import errors.ErrorListener
import app.ids.StringIds
import logging.EventListener
import app.logging.ErrorReporter

/**
 * Keeps only the app scope holder, used to reach contexts for resolving string resources; no state
 * is kept between invocations.
 */
internal class PayBoxConfigAction(
    private val appScopeHolder: AppScopeHolder
) : (PayBoxBuilder) -> PayBoxBuilder {

    /**
     * Every assignment overwrites the builder's property, so invoking this twice leaves the same
     * configuration rather than duplicating products or listeners.
     */
    override fun invoke(builder: PayBoxBuilder): PayBoxBuilder {

        builder.environment = PayBoxEnvironment.PRODUCTION
        builder.isDebugEnabled = false
        // A new mutable list replaces any products already on the builder; apply returns that list
        // once the run block has filled it.
        builder.products = mutableListOf<QueryProductInfo>().apply {
            // run makes the provider the receiver so that context means its context, which is why
            // each add needs the this@apply label to reach the list rather than the provider.
            appScopeHolder.subscriptionInfoListProvider.run {
                // All thirteen entries are subscriptions and keep the order in which they are
                // added here.
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.YEARLY_SUB),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_SUB),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_SUB_NOT_TRIAL),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_SUB_NOT_TRIAL_US_999),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_GOLD_NOT_TRIAL),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_SILVER_NOT_TRIAL),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_HIGH),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_LOW),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_799),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_US_999),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_1299),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_GOLD),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                this@apply.add(
                    QueryProductInfo(
                        productId = context.getString(StringIds.WEEKLY_TEST_SILVER),
                        productType = ProductType.SUBSCRIPTION
                    )
                )
            }
        }
        // Billing errors go to the same ErrorReporter used by the other configurators in this
        // package.
        builder.errorCallback = ErrorListener { throwable ->
            ErrorReporter.reportError(throwable)
        }
        builder.loggingCallback = EventListener {
            // Events with a null message are dropped, so only non-null messages become Crashlytics
            // log lines.
            it.message?.let {
                // Any Exception from Crashlytics, such as getInstance failing before Firebase is
                // initialised, is printed and swallowed so it does not reach the billing library's
                // logging path.
                try {
                    FirebaseCrashlytics.getInstance().log(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The overrides name eight of the queried products by Android resource id rather than
        // through StringIds, and they are turned into strings below.
        builder.testerModeConfiguration = TesterModeConfiguration(
            productOverrides = listOf(
                R.string.WEEKLY_TEST_1299,
                R.string.WEEKLY_SUB,
                R.string.WEEKLY_TEST_799,
                R.string.WEEKLY_US_999,
                R.string.WEEKLY_TEST_GOLD,
                R.string.WEEKLY_TEST_HIGH,
                R.string.WEEKLY_TEST_LOW,
                R.string.WEEKLY_TEST_SILVER,
            ).map {
                // Each resource id is resolved to its product id string when the action runs,
                // giving one override per id.
                TesterModeConfiguration.ProductInfoOverride(
                    productId = appScopeHolder.appContext.getString(it)
                )
            }
        )


        return builder
    }
}
