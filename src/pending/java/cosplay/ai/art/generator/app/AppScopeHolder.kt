/*
 * Holds application-wide dependencies passed in at construction and exposes the Application as a
 * plain Context. It also builds scope from job plus t0_2.b as soon as the holder is created.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import android.content.Context

import products.ProductRepository
import cosplay.ai.art.generator.app.reporter.AmplitudeCountryCheckCondition
import cosplay.ai.core.event.UserEventData
import app.userprefs.UserPreferences

import kotlinx.coroutines.g0_2
import kotlinx.coroutines.h2_2
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.t0_2

class AppScopeHolder(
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
    val job: h2_2 = kotlinx.coroutines.m_2.a()
    val scope: f_2 = g0_2.a(job.plus(t0_2.b))
}
