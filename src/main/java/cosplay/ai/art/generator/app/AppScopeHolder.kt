/*
 * Holds application-wide dependencies passed in at construction and exposes the Application as a
 * plain Context. It also builds scope from job plus Dispatchers.IO as soon as the holder is created.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import android.content.Context

import products.ProductRepository
import cosplay.ai.art.generator.app.reporter.AmplitudeCountryCheckCondition
import cosplay.ai.core.event.UserEventData
import app.userprefs.UserPreferences

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class AppScopeHolder(
    appContext: Application,
    val mixPanelCountryCheckCondition: AmplitudeCountryCheckCondition,
    val eventProvider: UserEventData,
    val subscriptionInfoListProvider: ProductRepository,
    coreSharedPref: UserPreferences
) {
    /**
     * The field is narrowed to Context, so users of the holder cannot reach Application-only
     * methods through it.
     */
    val appContext: Context = appContext
    val job: CompletableJob = SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(job.plus(Dispatchers.IO))
}
