/*
 * Stand-in for UXCam's session configuration (com.uxcam:uxcam, not served): the app key and the
 * recording options the app sets.
 */
package com.uxcam.datamodel;

public final class UXConfig {
    public final String appKey;
    public final boolean automaticScreenNameTagging;
    public final boolean multiSessionRecord;
    public final boolean crashHandling;
    public final boolean improvedScreenCapture;

    private UXConfig(Builder builder) {
        appKey = builder.appKey;
        automaticScreenNameTagging = builder.automaticScreenNameTagging;
        multiSessionRecord = builder.multiSessionRecord;
        crashHandling = builder.crashHandling;
        improvedScreenCapture = builder.improvedScreenCapture;
    }

    public static final class Builder {
        private final String appKey;
        private boolean automaticScreenNameTagging = true;
        private boolean multiSessionRecord = true;
        private boolean crashHandling = true;
        private boolean improvedScreenCapture;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enable) {
            automaticScreenNameTagging = enable;
            return this;
        }

        public Builder enableMultiSessionRecord(boolean enable) {
            multiSessionRecord = enable;
            return this;
        }

        public Builder enableCrashHandling(boolean enable) {
            crashHandling = enable;
            return this;
        }

        public Builder enableImprovedScreenCapture(boolean enable) {
            improvedScreenCapture = enable;
            return this;
        }

        public UXConfig build() {
            return new UXConfig(this);
        }
    }
}
