/*
 * No-argument injection contract that Hilt_PaywallDialogDailyLimitFragment calls once on first
 * attach.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy;

public interface PaywallDialogDailyLimitComponent {
    void inject();
}
