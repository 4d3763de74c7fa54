/*
 * Adapts an InstallReferrerClient into a callback that ends the client's connection when invoked.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer

import com.android.installreferrer.api.InstallReferrerClient

/**
 * Ends the connection of [referrerClient] when invoked.
 */
internal class InstallReferrerCloseCallback(val referrerClient: InstallReferrerClient) :
    (Throwable?) -> Unit {
    /**
     * The connection is ended the same way whether the error is null or not.
     */
    override fun invoke(e: Throwable?) {
        referrerClient.endConnection()
    }
}
