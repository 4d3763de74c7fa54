/*
 * Holds the application as a plain Context and provides deferred constructors for LtvInfo and
 * AppsFlyerTracker, both built from that context.
 */
package com.elvalia.initlib.initializers

import android.app.Application
import android.content.Context
import com.elvalia.initlib.initializers.optional.eventbox.AppsFlyerTracker
import com.elvalia.initlib.initializers.optional.eventbox.LtvInfo

class EventBoxInitializer(
    appContext: Application,
) {
    val context: Context = appContext

    /**
     * Each object is created on its first value access and reused afterwards.
     */
    val ltvInfoProvider: Lazy<LtvInfo> = lazy { LtvInfo(context) }
    val appsFlyerTrackerProvider: Lazy<AppsFlyerTracker> = lazy { AppsFlyerTracker(context) }
}
