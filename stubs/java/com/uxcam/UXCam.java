/*
 * Stand-in for the UXCam session-recording SDK (com.uxcam:uxcam, not served). Nothing is recorded
 * here: it keeps the configuration, listeners and screen name it is given, and a start reports a
 * failed verification, as the SDK does when it cannot reach its servers.
 */
package com.uxcam;

import android.view.View;

import com.uxcam.datamodel.UXConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UXCam {
    private static final List<OnVerificationListener> listeners = new CopyOnWriteArrayList<>();
    private static UXConfig config;
    private static String screenName;

    private UXCam() {
    }

    public static void startWithConfiguration(UXConfig uxConfig) {
        config = uxConfig;
        for (OnVerificationListener listener : listeners) {
            listener.onVerificationFailed("UXCam is not available");
        }
    }

    public static void addVerificationListener(OnVerificationListener listener) {
        listeners.add(listener);
    }

    public static void removeVerificationListener(OnVerificationListener listener) {
        listeners.remove(listener);
    }

    /** No session is recorded, so there is no session URL. */
    public static String urlForCurrentSession() {
        return null;
    }

    public static void tagScreenName(String name) {
        screenName = name;
    }

    public static void occludeSensitiveView(View view) {
    }

    public static void allowShortBreakForAnotherApp(int millis) {
    }
}
