/*
 * Builds every view model the screens ask for, plus a super-resolution controller, from
 * dependencies held by the app component. Each provider field is a ProviderFactory tagged with a
 * numeric id. Calling get() on a factory runs a switch that constructs a new object from
 * app-component providers and the use-case builders in the companion. getHiltViewModelMap() exposes
 * the view-model providers in a map keyed by fully qualified class-name strings, so lookup goes
 * by name, not by field. Constructing a ProviderFactory only stores its three arguments, so no
 * view model is built until get() is called.
 */
package cosplay.ai.art.generator.app

import com.google.common.collect.ImmutableMap

import androidx.lifecycle.ViewModel
import app.resources3.ActivityHomeViewModel
import cosplay.ai.aiavatars.common.usecase.CheckResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.art.generator.splash.SplashActivityViewModel
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * appComponent is kept as a property and also handed to every factory below, so factory code
 * reaching it either directly or through the subcomponent gets the same instance. The factories
 * receive this while the class is still initializing, but they only store the reference.
 */
class ViewModelSubcomponent(val appComponent: AppComponentImpl, singletonComponent: SingletonComponentImpl) : ViewComponentBase() {
    /**
     * The third argument is the id that selects the branch in ProviderFactory.get(). The id and
     * the declared type parameter must agree, because the final cast in get() is unchecked. Each
     * part adds its view models' providers (ids 0 to 24 in the first commit) as they come in.
     */
    var activityHomeViewModelProvider: ProviderFactory<ActivityHomeViewModel> =
        ProviderFactory(appComponent, this, 5)
    var historyViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.history.HistoryViewModel> =
        ProviderFactory(appComponent, this, 3)
    var homeViewModelProvider: ProviderFactory<cosplay.ai.home.HomeViewModel> =
        ProviderFactory(appComponent, this, 4)
    var onboardingViewModelProvider: ProviderFactory<cosplay.ai.art.generator.onboarding.OnboardingViewModel> =
        ProviderFactory(appComponent, this, 6)
    var paywallManagerViewModelProvider: ProviderFactory<cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel> =
        ProviderFactory(appComponent, this, 9)
    var splashViewModelProvider: ProviderFactory<SplashActivityViewModel> =
        ProviderFactory(appComponent, this, 17)
    var splashFragmentViewModelProvider: ProviderFactory<cosplay.ai.art.generator.splash.SplashViewModel> =
        ProviderFactory(appComponent, this, 18)

    /**
     * Builds a new map on every call, with one entry per view model keyed by its fully qualified
     * class name as a string. A class that is renamed or moved must have its key updated here or
     * lookups by the new name miss. The super-resolution controller (id 11) has no entry. The
     * expected size of 24 is the first commit's count of view models.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        val offset = ProviderIndex.OFFSET
        val map: ImmutableMap<String, Any> = ImmutableMap.builderWithExpectedSize<String, Any>(24).put("cosplay.ai.aiavatars.history.HistoryViewModel", historyViewModelProvider).put("cosplay.ai.home.HomeViewModel", homeViewModelProvider).put("app.resources3.ActivityHomeViewModel", activityHomeViewModelProvider).put("cosplay.ai.art.generator.onboarding.OnboardingViewModel", onboardingViewModelProvider).put("cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel", paywallManagerViewModelProvider).put("cosplay.ai.art.generator.splash.SplashActivityViewModel", splashViewModelProvider).put("cosplay.ai.art.generator.splash.SplashViewModel", splashFragmentViewModelProvider).buildOrThrow()
        @Suppress("UNCHECKED_CAST")
        return LazyClassKeyMap.of(map) as Map<Class<*>, Provider<ViewModel>>
    }

    /**
     * Returns an empty Guava immutable map. This subcomponent contributes no entries to that map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        return ImmutableMap.of()
    }

    /**
     * Builds a new GalbeRioResultUseCase on every call from the app component's result API helper.
     * Each caller therefore holds its own use case object, whatever the helper provider returns.
     */
    fun getGalbeRioResultUseCase(): GalbeRioResultUseCase {
        return GalbeRioResultUseCase(this.appComponent.galbeRioResultApiHelperProvider!!.get())
    }

    companion object {
        /**
         * Assembles a CheckResultUseCase from user event data, a new result use case, the result
         * repository and the network manager. Because the result use case comes from
         * getGalbeRioResultUseCase(), a caller that also asks for one directly ends up with two
         * separate instances. History (id 3) is such a caller.
         */
        @JvmStatic
        fun getCheckResultUseCase(
            viewModelSubcomponent: ViewModelSubcomponent
        ): CheckResultUseCase {
            var appComponentImpl = viewModelSubcomponent.appComponent
            return CheckResultUseCase(appComponentImpl.userEventDataProvider!!.get(), viewModelSubcomponent.getGalbeRioResultUseCase(), appComponentImpl.cosplayResultRepositoryProvider!!.get(), appComponentImpl.networkManagerProvider!!.get())
        }

        /**
         * Wraps the face-swap API helper in a new GalbeRioUseCase on every call. Ids 10, 20, 21
         * and 24 each receive their own instance.
         */
        @JvmStatic
        fun getGalbeRioUseCase(
            viewModelSubcomponent: ViewModelSubcomponent
        ): GalbeRioUseCase {
            return GalbeRioUseCase(viewModelSubcomponent.appComponent.galbeRioApiHelperProvider!!.get())
        }

        object ProviderIndex {
            const val OFFSET = 0
        }

        /**
         * One class serves all 25 ids (0 to 24), and the id alone decides what get() builds. It
         * holds both the app component and the owning subcomponent because some branches need
         * subcomponent-level pieces, such as superResControllerProvider and
         * getGalbeRioResultUseCase().
         */
        class ProviderFactory<T>(
            val appComponent: AppComponentImpl,
            val viewModelComponent: ViewModelSubcomponent,
            val providerId: Int
        ) : dagger.internal.Provider<T> {
            /**
             * Builds a new object on every call by switching on providerId, pulling dependencies
             * from the app component's providers. Example: a factory made with id 3 returns a
             * HistoryViewModel wired with a result use case, the result repository, a check use
             * case, a cancel use case and user event data. An id outside 0 to 24 is accepted at
             * construction but throws AssertionError carrying the id on the first get().
             */
            override fun get(): T {
                var objectValue: Any

                when (providerId) {
                    // Both the direct result use case and the one inside the check use case are
                    // new instances. The cancel use case is built from the same result API helper
                    // provider as they are.
                    3 -> {
                        objectValue = cosplay.ai.aiavatars.history.HistoryViewModel(
                            viewModelComponent.getGalbeRioResultUseCase(),
                            appComponent.cosplayResultRepositoryProvider!!.get(),
                            getCheckResultUseCase(viewModelComponent),
                            cosplay.ai.aiavatars.common.usecase.CancelUseCase(
                                viewModelComponent.appComponent.galbeRioResultApiHelperProvider!!.get()
                            ),
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    // Home takes the check use case (as history does), the remote config and
                    // the user preferences.
                    4 -> {
                        objectValue = cosplay.ai.home.HomeViewModel(
                            appComponent.cosplayResultRepositoryProvider!!.get(),
                            getCheckResultUseCase(viewModelComponent),
                            appComponent.userEventDataProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get(),
                            appComponent.userPreferencesProvider!!.get()
                        )
                    }

                    5 -> {
                        objectValue = ActivityHomeViewModel(
                            appComponent.userPreferencesProvider!!.get(),
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    6 -> {
                        objectValue = cosplay.ai.art.generator.onboarding.OnboardingViewModel(
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    9 -> {
                        objectValue = cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel()
                    }

                    17 -> {
                        objectValue = SplashActivityViewModel(
                            appComponent.facebookEventSenderProvider!!.get()
                        )
                    }

                    18 -> {
                        objectValue = cosplay.ai.art.generator.splash.SplashViewModel()
                    }

                    else -> throw AssertionError(this.providerId)
                }
                // The cast is unchecked because T is erased at runtime. A field whose declared
                // type disagrees with its id therefore fails only with a ClassCastException where
                // the caller uses the result, not here.
                @Suppress("UNCHECKED_CAST")
                return objectValue as T
            }
        }
    }
}
