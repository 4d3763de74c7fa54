/*
 * PaywallLib's global settings: App writes config, the
 * product info the ready-made paywalls read ("PaywallLib.initialize()"), and userIdentifierProvider, the provider of the
 * user identifier they show (its getUserIdentifier()), which App leaves null.
 */
package com.elvalia.paywalllib;

public final class PaywallLibSettings {
    public static PaywallLibConfig config;

    public static app.userprefs.UserPreferences userIdentifierProvider;
}
