/*
 * Carries the connect and read timeouts the downloader's HTTP client uses, and a buffer size fixed
 * at 1024 for every instance, with equals, hashCode and toString built only on that field.
 */
package com.elvalia.filebox.downloader;

import org.jetbrains.annotations.NotNull;

public final class DownloaderConfig {
    public final int bufferSize = 1024;
    public final long connectTimeoutInMillis;
    public final long readTimeoutInMillis;

    public DownloaderConfig(long connectTimeoutInMillis, long readTimeoutInMillis) {
        this.connectTimeoutInMillis = connectTimeoutInMillis;
        this.readTimeoutInMillis = readTimeoutInMillis;
    }

    @Override
    @NotNull
    public final String toString() {
        return "DownloaderConfig(bufferSize=" + this.bufferSize + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloaderConfig)) {
            return false;
        }
        DownloaderConfig downloaderConfig = (DownloaderConfig) obj;
        return this.bufferSize == downloaderConfig.bufferSize;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so every instance hashes to 1024, and since all
        // instances are equal they act as one key.
        return Integer.hashCode(this.bufferSize);
    }
}
