/*
 * Holds the Firebase Analytics instance and initializes Firebase before fetching it.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.EventBoxConfig

class FirebaseTool(
    context: Context,
    reporter: EventBoxConfig.Reporter.NoReporter
) {
    /**
     * Init blocks and property initializers run in declaration order, so Firebase is set up before
     * analytics is fetched.
     */
    init {
        FirebaseApp.initializeApp(context)
    }

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
}
