/*
 * Keeps the application as a Context and creates the AdManagerConfigProvider lazily, only when
 * adManagerConfig is first read.
 */
package com.elvalia.initlib.initializers

import android.app.Application
import android.content.Context

import adconfig.AdManagerConfigProvider

class RemoteConfigInitializer(appContext: Application) {
    val context: Context = appContext

    val adManagerConfig: Lazy<AdManagerConfigProvider> = lazy {
        AdManagerConfigProvider(context)
    }
}
