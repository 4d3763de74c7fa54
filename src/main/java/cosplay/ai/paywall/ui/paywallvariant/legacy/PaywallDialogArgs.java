/*
 * Reads a PaywallData value stored under the "destination" key of a dialog's arguments bundle.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy;

import android.os.Bundle;

import cosplay.ai.paywall.data.PaywallData;

public final class PaywallDialogArgs {

    /**
     * Uses the typed getParcelable(String, Class) overload, which exists from API 33, and returns
     * null when the key is absent.
     */
    public static Object getDestination(Bundle bundle) {
        return bundle.getParcelable("destination", PaywallData.class);
    }
}
