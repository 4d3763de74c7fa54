/*
 * Stand-in for Xiaomi's GetApps install-referrer client (not served): the referrer details, which
 * this stand-in never has.
 */
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    public String getInstallReferrer() { return null; }

    public String getInstallVersion() { return null; }

    public long getReferrerClickTimestampSeconds() { return 0L; }

    public long getInstallBeginTimestampSeconds() { return 0L; }

    public long getReferrerClickTimestampServerSeconds() { return 0L; }

    public long getInstallBeginTimestampServerSeconds() { return 0L; }
}
