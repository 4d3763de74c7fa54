/*
 * Pairs the two purchase kinds with their string ids.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

enum class PurchaseType(val purchaseType: String) {
    CONSUMABLE("consumable"),
    SUBSCRIPTION("subscription"),
    ;
    companion object {
        fun mapFromRef(ref: String?) : PurchaseType {
            // A null or unknown ref defaults to SUBSCRIPTION, because this enum has no undefined
            // value.
            return values().find { it.purchaseType == ref } ?: SUBSCRIPTION
        }
    }
}
