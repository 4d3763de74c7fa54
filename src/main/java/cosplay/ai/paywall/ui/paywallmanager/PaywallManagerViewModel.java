/*
 * View model for the paywall manager screen with no state of its own; its empty @Inject
 * constructor lets the injector create it.
 */
package cosplay.ai.paywall.ui.paywallmanager;

import javax.inject.Inject;

import cosplay.ai.core.base.ui.BaseViewModel;

public final class PaywallManagerViewModel extends BaseViewModel {

    @Inject
    public PaywallManagerViewModel(){

    }

}
