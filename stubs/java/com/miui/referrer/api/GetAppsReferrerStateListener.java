/*
 * Stand-in for Xiaomi's GetApps install-referrer client (not served), which the AppsFlyer SDK links
 * against: the callbacks of a connection attempt.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
