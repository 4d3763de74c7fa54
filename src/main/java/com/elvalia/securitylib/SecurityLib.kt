package com.elvalia.securitylib

import android.content.Context
import android.content.pm.PackageManager

/**
 * Supplies what network.SecureHeaderInterceptor encrypts into the x-api-secret header: the payload
 * is the app's package name, the AES key a secret the build puts into the manifest meta-data
 * "com.elvalia.securitylib.KEY" (it is not part of the source). Without a key the encryption
 * fails and the interceptor sends the request without the header.
 */
object SecurityLib {

    fun getPayload(context: Context): String = context.packageName

    fun getEncryptionKey(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("com.elvalia.securitylib.KEY").orEmpty()
    }
}
