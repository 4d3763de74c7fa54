/*
 * Injection contract that Hilt_PaywallManagerFragment reaches by casting its generated component.
 */
package cosplay.ai.paywall.ui.paywallmanager;

public interface PaywallManagerFragmentComponent {
    void inject(PaywallManagerFragment paywallManagerFragment);
}
