/*
 * PaywallLib's global settings (project code under a library package name): App writes a, the
 * product info the ready-made paywalls read ("PaywallLib.initialize()"), and b, the provider of the
 * user identifier they show (its getUserIdentifier()), which App leaves null.
 */
package androidx.compose.material;

import com.elvalia.paywalllib.PaywallLibConfig;

public final class z0_2 {
    public static PaywallLibConfig a;

    public static app.userprefs.UserPreferences b;
}
