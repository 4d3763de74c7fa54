/*
 * Paywall categories without string ids, so they have no lookup from text.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

enum class PaywallType {
    PAYWALL_WEEKLY_YEARLY,
    PAYWALL_TRICKY,
    PAYWALL_UPGRADE,
    PAYWALL_CONSUMABLE,
    PAYWALL_CONSUMABLE_VIDEO,
    PAYWALL_REVIEWER
}
