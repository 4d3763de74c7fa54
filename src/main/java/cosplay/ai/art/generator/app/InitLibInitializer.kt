/*
 * The app's side of the start-up libraries: App gets it injected and builds its library list from
 * what it hands out (the configurators that adjust each library's builder), then calls
 * setUserConfigAndGroupInfo once every library has started. It carries the application-wide
 * dependencies and scope of AppScopeHolder.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import android.content.Context
import com.elvalia.adlib.AdManager
import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.remoteconfiglib.RemoteConfigManager.RemoteConfigDependencies
import app.userprefs.UserPreferences
import cosplay.ai.art.generator.app.reporter.AmplitudeCountryCheckCondition
import cosplay.ai.core.event.UserEventData
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventSender
import products.ProductRepository

class InitLibInitializer(
    appContext: Application,
    countryCheckCondition: AmplitudeCountryCheckCondition,
    eventProvider: UserEventData,
    subscriptionInfoListProvider: ProductRepository,
    coreSharedPref: UserPreferences,
) : AppScopeHolder(appContext, countryCheckCondition, eventProvider, subscriptionInfoListProvider, coreSharedPref) {

    val context: Context get() = appContext

    fun getEventBoxLibrary(): (EventSender.Builder) -> EventSender.Builder = EventSenderConfigurator(this)

    fun getAppCheckLibrary(): (Throwable) -> Unit = AppCheckErrorCallback

    fun getRemoteConfigLibrary(): (RemoteConfigDependencies) -> RemoteConfigDependencies = RemoteConfigDefaultsConfigurator

    fun getAdlibLibrary(): (AdManager.AdManagerConfig) -> AdManager.AdManagerConfig = AdManagerConfigurator(this)

    fun getPayBoxLibrary(): (PayBoxBuilder) -> PayBoxBuilder = PayBoxConfigAction(this)

    /**
     * Waits (on the app scope) for the remote config sync, then reports its config and group name
     * to analytics.
     */
    fun setUserConfigAndGroupInfo() {
        scope.launch { fetchRemoteConfigBlock() }
    }
}
