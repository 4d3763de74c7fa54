/*
 * Names each paywall screen the app can request and pairs it with the string id used to refer to
 * it, so a raw id can be turned back into a constant.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

enum class PaywallID(val paywallID: String) {

    CONSUMABLE_FLUX("consumableFlux"),
    RESULT_FLUX_VIDEO("consumableFluxVideo"),
    WEEKLY_YEARLY_WITH_TOGGLE("weeklyYearlyWithToggle"),
    WEEKLY_YEARLY_TRICKY_9("weeklyYearlyTricky9"),
    WEEKLY_YEARLY_TRICKY_9_NO_BULLET_TIER_1("p2TrickyZeroMini9"),
    WEEKLY_YEARLY_TRICKY_9_NO_BULLET_EXTIER_1("p2TrickyZeroMini7"),
    WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_TIER_1("p3TrickyZero9"),
    WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_EXTIER_1("p3TrickyZero7"),
    WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_TIER_1_DIALOG("p3TrickyZeroClose9"),
    WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_EXTIER_1_DIALOG("p3TrickyZeroClose7"),
    WEEKLY_YEARLY_TRICKY_9_ZERO_TODAY("weeklyYearlyTricky9_ZeroToday"),
    WEEKLY_YEARLY_WITH_TOGGLE_GOLD("weeklyYearlyWithToggleGold"),
    WEEKLY_YEARLY_WITH_TOGGLE_SILVER("weeklyYearlyWithToggleSilver"),
    YEARLY_SPECIAL_OFFER("yearlySpecialOffer"),
    RESUBSCRIBE_PAYWALL("resubscribePaywall"),
    UPGRADE_QUALITY_YEARLY("upgradeQualityYearly"),
    AI_AVATAR_PAYWALL("aiAvatarPaywall"),
    REMINDER("reminder"),
    /**
     * Fallback returned by mapFromRef for any ref that matches no other id.
     */
    UNDEFINED("undefined");

    companion object {
        fun mapFromRef(ref: String?) : PaywallID {
            // Scans every constant in declaration order and compares ids exactly and
            // case-sensitively, so "consumableflux" or null gives UNDEFINED, while "undefined"
            // matches UNDEFINED directly.
            return values().find { it.paywallID == ref } ?: UNDEFINED
        }
    }
}
