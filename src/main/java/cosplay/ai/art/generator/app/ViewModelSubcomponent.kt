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
    var faceCropViewModelProvider: ProviderFactory<cosplay.ai.facecrop.FaceCropViewModel> =
        ProviderFactory(appComponent, this, 0)
    var feedbackViewModelProvider: ProviderFactory<cosplay.ai.settings.ui.feedback.FeedbackViewModel> =
        ProviderFactory(appComponent, this, 1)
    var galleryViewModelProvider: ProviderFactory<cosplay.ai.gallery.GalleryLibViewModel> =
        ProviderFactory(appComponent, this, 2)
    var activityHomeViewModelProvider: ProviderFactory<ActivityHomeViewModel> =
        ProviderFactory(appComponent, this, 5)
    var historyViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.history.HistoryViewModel> =
        ProviderFactory(appComponent, this, 3)
    var homeViewModelProvider: ProviderFactory<cosplay.ai.home.HomeViewModel> =
        ProviderFactory(appComponent, this, 4)
    var onboardingViewModelProvider: ProviderFactory<cosplay.ai.art.generator.onboarding.OnboardingViewModel> =
        ProviderFactory(appComponent, this, 6)
    var paywallConsumableViewModelProvider: ProviderFactory<cosplay.ai.paywall.ui.PaywallConsumableViewModel> =
        ProviderFactory(appComponent, this, 7)
    var paywallVariantViewModelProvider: ProviderFactory<cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogViewModel> =
        ProviderFactory(appComponent, this, 8)
    var paywallManagerViewModelProvider: ProviderFactory<cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel> =
        ProviderFactory(appComponent, this, 9)
    /**
     * This is the only provider wrapped in DoubleCheck, so the view models that take the
     * super-resolution controller share one. ResultListViewModel (id 10) reads the controller
     * through this field rather than through a bare factory.
     */
    var superResControllerProvider: javax.inject.Provider<cosplay.ai.superres.SuperResController> =
        dagger.internal.DoubleCheck.provider(ProviderFactory<cosplay.ai.superres.SuperResController>(appComponent, this, 11))
    var resultListViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.result.resultlist.ResultListViewModel> =
        ProviderFactory(appComponent, this, 10)
    var selectPropViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectprop.EditPersonSelectViewModel> =
        ProviderFactory(appComponent, this, 12)
    var selectGenderViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectgender.SelectGenderViewModel> =
        ProviderFactory(appComponent, this, 13)
    var selectSkinViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectskin.SelectSkinViewModel> =
        ProviderFactory(appComponent, this, 14)
    var settingsViewModelProvider: ProviderFactory<cosplay.ai.settings.ui.SettingsViewModel> =
        ProviderFactory(appComponent, this, 16)
    var splashViewModelProvider: ProviderFactory<SplashActivityViewModel> =
        ProviderFactory(appComponent, this, 17)
    var splashFragmentViewModelProvider: ProviderFactory<cosplay.ai.art.generator.splash.SplashViewModel> =
        ProviderFactory(appComponent, this, 18)
    var cropViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.crop.StepCropViewModel> =
        ProviderFactory(appComponent, this, 19)
    var stepTwoViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel> =
        ProviderFactory(appComponent, this, 20)
    var uploadViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.upload.UploadViewModel> =
        ProviderFactory(appComponent, this, 21)
    var videoSharePlayerViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.videoshare.VideoShareFragmentViewModel> =
        ProviderFactory(appComponent, this, 22)
    var webViewModelProvider: ProviderFactory<cosplay.ai.core.webview.WebViewViewModel> =
        ProviderFactory(appComponent, this, 23)
    var selectStyleViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel> =
        ProviderFactory(appComponent, this, 15)
    var welcomeVideoViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoViewModel> =
        ProviderFactory(appComponent, this, 24)

    /**
     * Builds a new map on every call, with one entry per view model keyed by its fully qualified
     * class name as a string. A class that is renamed or moved must have its key updated here or
     * lookups by the new name miss. The super-resolution controller (id 11) has no entry. The
     * expected size of 24 is the first commit's count of view models.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        val offset = ProviderIndex.OFFSET
        val map: ImmutableMap<String, Any> = ImmutableMap.builderWithExpectedSize<String, Any>(24).put("cosplay.ai.home.HomeViewModel", homeViewModelProvider).put("app.resources3.ActivityHomeViewModel", activityHomeViewModelProvider).put("cosplay.ai.art.generator.onboarding.OnboardingViewModel", onboardingViewModelProvider).put("cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel", paywallManagerViewModelProvider).put("cosplay.ai.art.generator.splash.SplashActivityViewModel", splashViewModelProvider).put("cosplay.ai.art.generator.splash.SplashViewModel", splashFragmentViewModelProvider).put("cosplay.ai.facecrop.FaceCropViewModel", faceCropViewModelProvider).put("cosplay.ai.settings.ui.feedback.FeedbackViewModel", feedbackViewModelProvider).put("cosplay.ai.gallery.GalleryLibViewModel", galleryViewModelProvider).put("cosplay.ai.paywall.ui.PaywallConsumableViewModel", paywallConsumableViewModelProvider).put("cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogViewModel", paywallVariantViewModelProvider).put("cosplay.ai.aiavatars.result.resultlist.ResultListViewModel", resultListViewModelProvider).put("cosplay.ai.aiavatars.steps.selectprop.EditPersonSelectViewModel", selectPropViewModelProvider).put("cosplay.ai.aiavatars.steps.selectgender.SelectGenderViewModel", selectGenderViewModelProvider).put("cosplay.ai.aiavatars.steps.selectskin.SelectSkinViewModel", selectSkinViewModelProvider).put("cosplay.ai.settings.ui.SettingsViewModel", settingsViewModelProvider).put("cosplay.ai.aiavatars.steps.crop.StepCropViewModel", cropViewModelProvider).put("cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel", stepTwoViewModelProvider).put("cosplay.ai.aiavatars.upload.UploadViewModel", uploadViewModelProvider).put("cosplay.ai.aiavatars.videoshare.VideoShareFragmentViewModel", videoSharePlayerViewModelProvider).put("cosplay.ai.core.webview.WebViewViewModel", webViewModelProvider).put("cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel", selectStyleViewModelProvider).put("cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoViewModel", welcomeVideoViewModelProvider).put("cosplay.ai.aiavatars.history.HistoryViewModel", historyViewModelProvider).buildOrThrow()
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
                    // The context-taking branches (0, 7, 8, 10 and 15) all read
                    // applicationModule.context before handing it to the constructor.
                    0 -> {
                        val context = appComponent.applicationModule.context
                        objectValue = cosplay.ai.facecrop.FaceCropViewModel(
                            context
                        )
                    }

                    // The feedback API provider is reached through the subcomponent's
                    // appComponent. For factories created in ViewModelSubcomponent this is the
                    // same object as this factory's appComponent.
                    1 -> {
                        val feedbackUseCase = cosplay.ai.settings.usecase.FeedbackUseCase(
                            viewModelComponent.appComponent.feedbackApiProvider!!.get()
                        )
                        objectValue = cosplay.ai.settings.ui.feedback.FeedbackViewModel(
                            feedbackUseCase,
                            appComponent.cosplayResultRepositoryProvider!!.get()
                        )
                    }

                    // Gallery, paywall manager (9), splash fragment (18) and web view (23) take no
                    // dependencies, so their branches only construct the object.
                    2 -> {
                        objectValue = cosplay.ai.gallery.GalleryLibViewModel()
                    }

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

                    // The consumable paywall gets the product repository as its
                    // ConsumableInfoListProvider, as the variant paywall at id 8 does.
                    7 -> {
                        val context = appComponent.applicationModule.context
                        objectValue = cosplay.ai.paywall.ui.PaywallConsumableViewModel(
                            context,
                            appComponent.userEventDataProvider!!.get(),
                            appComponent.productRepositoryProvider!!.get(),
                            appComponent.facebookEventSenderProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get()
                        )
                    }

                    8 -> {
                        val context = appComponent.applicationModule.context
                        objectValue = cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogViewModel(
                            context,
                            appComponent.userEventDataProvider!!.get(),
                            appComponent.productRepositoryProvider!!.get(),
                            appComponent.facebookEventSenderProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get()
                        )
                    }

                    9 -> {
                        objectValue = cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel()
                    }

                    // The result list gets the super-resolution controller through
                    // superResControllerProvider, not by constructing branch 11 itself. It also
                    // gets its own new face-swap use case.
                    10 -> {
                        val context = appComponent.applicationModule.context
                        objectValue = cosplay.ai.aiavatars.result.resultlist.ResultListViewModel(
                            context,
                            viewModelComponent.superResControllerProvider.get(),
                            appComponent.networkManagerProvider!!.get(),
                            appComponent.cosplayResultRepositoryProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get(),
                            getGalbeRioUseCase(viewModelComponent),
                            appComponent.userPreferencesProvider!!.get(),
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    // The super-resolution service and its state fetching (on the platform API)
                    // each have one fixed endpoint, used for prod and dev alike.
                    11 -> {
                        val superResUrl = cosplay.ai.superres.SuperResolutionConfig.Url(
                            "https://apply-super-res.example",
                            "https://apply-super-res.example"
                        )
                        val platformUrl = cosplay.ai.superres.SuperResolutionConfig.Url(
                            "https://platform-api.example",
                            "https://platform-api.example"
                        )
                        objectValue = cosplay.ai.superres.SuperResController(
                            cosplay.ai.superres.SuperResolutionConfig(
                                cosplay.ai.superres.SuperResolutionConfig.API(superResUrl),
                                cosplay.ai.superres.SuperResolutionConfig.FetchAPI(platformUrl)
                            )
                        )
                    }

                    // Prop selection needs preferences and the remote config besides user event data.
                    12 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectprop.EditPersonSelectViewModel(
                            appComponent.userEventDataProvider!!.get(),
                            appComponent.userPreferencesProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get()
                        )
                    }

                    13 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectgender.SelectGenderViewModel(
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    14 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectskin.SelectSkinViewModel(
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    15 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel(
                            appComponent.applicationModule.context,
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    16 -> {
                        objectValue = cosplay.ai.settings.ui.SettingsViewModel(
                            appComponent.userEventDataProvider!!.get(),
                            appComponent.cosplayResultRepositoryProvider!!.get()
                        )
                    }

                    17 -> {
                        objectValue = SplashActivityViewModel(
                            appComponent.facebookEventSenderProvider!!.get()
                        )
                    }

                    18 -> {
                        objectValue = cosplay.ai.art.generator.splash.SplashViewModel()
                    }

                    19 -> {
                        objectValue = cosplay.ai.aiavatars.steps.crop.StepCropViewModel(
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    // Step two and the welcome video (id 24) take the same five dependencies in
                    // the same order, each with its own new face-swap use case.
                    20 -> {
                        objectValue = cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel(
                            appComponent.userEventDataProvider!!.get(),
                            getGalbeRioUseCase(viewModelComponent),
                            appComponent.userPreferencesProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get(),
                            appComponent.cosplayResultRepositoryProvider!!.get()
                        )
                    }

                    // Upload is the only branch that takes the OkHttp client and the asset helper.
                    // It receives the Application instead of the raw context, plus both a new
                    // face-swap use case and a new result use case.
                    21 -> {
                        objectValue = cosplay.ai.aiavatars.upload.UploadViewModel(
                            appmodule.ApplicationModuleProvider.provideApplication(
                                appComponent.applicationModule
                            ),
                            getGalbeRioUseCase(viewModelComponent),
                            viewModelComponent.getGalbeRioResultUseCase(),
                            appComponent.cosplayResultRepositoryProvider!!.get(),
                            appComponent.okHttpClientProvider!!.get(),
                            appComponent.assetHelperProvider!!.get(),
                            appComponent.userPreferencesProvider!!.get(),
                            appComponent.userEventDataProvider!!.get()
                        )
                    }

                    // The same applicationModule context is read three times, once each for the
                    // player controller, the download repository and the share-file helper.
                    22 -> {
                        val playerContext = viewModelComponent.appComponent.applicationModule.context
                        val controller = cosplay.ai.aiavatars.videoshare.VideoSharePlayerController(playerContext)
                        var appComponentImpl: AppComponentImpl = viewModelComponent.appComponent
                        val downloadContext = appComponentImpl.applicationModule.context
                        val downloadRepository = cosplay.ai.aiavatars.videoshare.VideoDownloadRepository(downloadContext)
                        val shareContext = appComponentImpl.applicationModule.context
                        val shareFileHelper = app.media.ShareFileHelper(shareContext)
                        objectValue = cosplay.ai.aiavatars.videoshare.VideoShareFragmentViewModel(
                            controller, downloadRepository, shareFileHelper, appComponent.userEventDataProvider!!.get()
                        )
                    }

                    23 -> {
                        objectValue = cosplay.ai.core.webview.WebViewViewModel()
                    }

                    24 -> {
                        objectValue = cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoViewModel(
                            appComponent.userEventDataProvider!!.get(),
                            getGalbeRioUseCase(viewModelComponent),
                            appComponent.userPreferencesProvider!!.get(),
                            appComponent.remoteConfigViewModelProvider!!.get(),
                            appComponent.cosplayResultRepositoryProvider!!.get()
                        )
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
