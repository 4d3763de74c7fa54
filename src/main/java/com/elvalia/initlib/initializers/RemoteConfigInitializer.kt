/*
 * Keeps the application as a Context and creates the ad config context holder lazily, only when
 * adManagerConfig is first read.
 */
package com.elvalia.initlib.initializers

import android.app.Application
import android.content.Context

import app.context.AppContextHolder

class RemoteConfigInitializer(appContext: Application) {
    val context: Context = appContext

    val adManagerConfig: Lazy<AppContextHolder> = lazy(RemoteConfigInitializerAdManagerConfigProvider(this))
}
