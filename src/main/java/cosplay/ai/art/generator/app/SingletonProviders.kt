/*
 * Makes the app component's providers: each id's SwitchingProvider, wrapped so that it builds its
 * object once and hands the same instance to every later caller (the component's singletons).
 */
package cosplay.ai.art.generator.app

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object SingletonProviders {
    @JvmStatic
    fun <T> create(appComponent: AppComponentImpl, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponentImpl.SwitchingProvider<T>(appComponent, id))
}
