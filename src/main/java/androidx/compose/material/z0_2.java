/*
 * The paywall library's global settings (project code under a library package name): a is the
 * PaywallLibConfig App installs at start, b the user identifier provider (App sets none). Paywalls
 * whose request carries no product info read theirs from a.
 */
package androidx.compose.material;

import com.elvalia.paywalllib.PaywallLibConfig;

public final class z0_2 {
    public static PaywallLibConfig a;

    public static app.userprefs.UserPreferences b;
}
