/*
 * Stand-in for AppsFlyer's optional Play licence-verification module (not served), which the
 * AppsFlyer SDK links against. There is no Play licensing service here, so every check fails.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Play licensing service unavailable"));
    }
}
