/*
 * Builds every view model the screens ask for, plus a super-resolution controller, from
 * dependencies held by the app component. Each provider field is a ProviderFactory tagged with a
 * numeric id. Calling get() on a factory runs a switch that constructs a new object from
 * app-component providers and the use-case builders in the companion. viewModelProviders() exposes
 * the 24 view-model providers in a map keyed by fully qualified class-name strings, so lookup goes
 * by name, not by field. Constructing a ProviderFactory only stores its three arguments, so no
 * view model is built until get() is called.
 */
package cosplay.ai.art.generator.app

import com.google.common.collect.ImmutableMap

import appcontext.ApplicationProvider
import billing.ConsumableInfoListProvider
import cosplay.ai.aiavatars.common.usecase.CancelUseCase
import cosplay.ai.aiavatars.common.usecase.CheckResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.history.HistoryViewModel
import cosplay.ai.aiavatars.result.resultlist.ResultListViewModel
import cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel
import cosplay.ai.aiavatars.upload.UploadViewModel
import cosplay.ai.aiavatars.videoshare.VideoDownloadRepository
import cosplay.ai.aiavatars.videoshare.VideoSharePlayerController
import cosplay.ai.art.generator.splash.SplashActivityViewModel
import cosplay.ai.facecrop.FaceCropViewModel
import cosplay.ai.home.HomeViewModel
import cosplay.ai.paywall.ui.PaywallConsumableViewModel
import cosplay.ai.settings.usecase.FeedbackUseCase
import cosplay.ai.superres.SuperResController
import cosplay.ai.superres.SuperResRepository
import app.media.ShareFileHelper

/**
 * appComponent is kept as a property and also handed to every factory below, so factory code
 * reaching it either directly or through the subcomponent gets the same instance. The factories
 * receive this while the class is still initializing, but they only store the reference.
 */
class ViewModelSubcomponent(val appComponent: AppComponentImpl, singletonComponent: SingletonComponentImpl) : ViewModelComponentBase() {
    /**
     * The third argument is the id that selects the branch in ProviderFactory.get(). The id and
     * the declared type parameter must agree, because the final cast in get() is unchecked. Here
     * id 0 builds FaceCropViewModel.
     */
    var faceCropViewModelProvider: ProviderFactory<FaceCropViewModel> =
        ProviderFactory(appComponent, this, 0)
    var feedbackViewModelProvider: ProviderFactory<cosplay.ai.settings.ui.feedback.d> =
        ProviderFactory(appComponent, this, 1)
    var galleryViewModelProvider: ProviderFactory<cosplay.ai.gallery.c> =
        ProviderFactory(appComponent, this, 2)
    var historyViewModelProvider: ProviderFactory<HistoryViewModel> =
        ProviderFactory(appComponent, this, 3)
    var homeViewModelProvider: ProviderFactory<HomeViewModel> =
        ProviderFactory(appComponent, this, 4)
    var coreSharedPrefViewModelProvider: ProviderFactory<ei.a> =
        ProviderFactory(appComponent, this, 5)
    var onboardingViewModelProvider: ProviderFactory<cosplay.ai.art.generator.onboarding.n> =
        ProviderFactory(appComponent, this, 6)
    var paywallConsumableViewModelProvider: ProviderFactory<PaywallConsumableViewModel> =
        ProviderFactory(appComponent, this, 7)
    var paywallVariantViewModelProvider: ProviderFactory<cosplay.ai.paywall.ui.paywallvariant.legacy.c> =
        ProviderFactory(appComponent, this, 8)
    var paywallManagerViewModelProvider: ProviderFactory<cosplay.ai.paywall.ui.paywallmanager.c> =
        ProviderFactory(appComponent, this, 9)
    /**
     * This is the only provider wrapped by dagger.internal.a_2.a and typed as c_2. It is declared
     * ahead of id 10, so field order does not follow id order. ResultListViewModel (id 10) reads
     * the controller through this field rather than through a bare factory.
     */
    var superResControllerProvider: dagger.internal.c_2<SuperResController> =
        dagger.internal.a_2.a(ProviderFactory<SuperResController>(appComponent, this, 11))
    var resultListViewModelProvider: ProviderFactory<ResultListViewModel> =
        ProviderFactory(appComponent, this, 10)
    var selectPropViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectprop.k> =
        ProviderFactory(appComponent, this, 12)
    var selectGenderViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectgender.e> =
        ProviderFactory(appComponent, this, 13)
    var selectSkinViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.selectskin.f> =
        ProviderFactory(appComponent, this, 14)
    var selectStyleViewModelProvider: ProviderFactory<SelectStyleViewModel> =
        ProviderFactory(appComponent, this, 15)
    var settingsViewModelProvider: ProviderFactory<cosplay.ai.settings.ui.f> =
        ProviderFactory(appComponent, this, 16)
    var splashViewModelProvider: ProviderFactory<SplashActivityViewModel> =
        ProviderFactory(appComponent, this, 17)
    var splashFragmentViewModelProvider: ProviderFactory<cosplay.ai.art.generator.splash.f> =
        ProviderFactory(appComponent, this, 18)
    var cropViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.crop.h> =
        ProviderFactory(appComponent, this, 19)
    var stepTwoViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.steptwo.m> =
        ProviderFactory(appComponent, this, 20)
    var uploadViewModelProvider: ProviderFactory<UploadViewModel> =
        ProviderFactory(appComponent, this, 21)
    var videoSharePlayerViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.videoshare.m> =
        ProviderFactory(appComponent, this, 22)
    var webViewModelProvider: ProviderFactory<cosplay.ai.core.webview.j> =
        ProviderFactory(appComponent, this, 23)
    var welcomeVideoViewModelProvider: ProviderFactory<cosplay.ai.aiavatars.steps.welcomevideo.h> =
        ProviderFactory(appComponent, this, 24)

    /**
     * Builds a new map on every call, with one entry per view model keyed by its fully qualified
     * class name as a string. A class that is renamed or moved must have its key updated here or
     * lookups by the new name miss. The super-resolution controller (id 11) has no entry. The
     * expected size of 24 matches the number of put calls.
     */
    override fun viewModelProviders(): dagger.internal.b_2<*> {
        val offset = ProviderIndex.OFFSET
        val map: ImmutableMap<String, Any> = ImmutableMap.builderWithExpectedSize<String, Any>(24).put("cosplay.ai.facecrop.FaceCropViewModel", faceCropViewModelProvider).put("cosplay.ai.settings.ui.feedback.d", feedbackViewModelProvider).put("cosplay.ai.gallery.c", galleryViewModelProvider).put("cosplay.ai.aiavatars.history.HistoryViewModel", historyViewModelProvider).put("cosplay.ai.home.HomeViewModel", homeViewModelProvider).put("ei.a", coreSharedPrefViewModelProvider).put("cosplay.ai.art.generator.onboarding.n", onboardingViewModelProvider).put("cosplay.ai.paywall.ui.PaywallConsumableViewModel", paywallConsumableViewModelProvider).put("cosplay.ai.paywall.ui.paywallvariant.legacy.c", paywallVariantViewModelProvider).put("cosplay.ai.paywall.ui.paywallmanager.c", paywallManagerViewModelProvider).put("cosplay.ai.aiavatars.result.resultlist.ResultListViewModel", resultListViewModelProvider).put("cosplay.ai.aiavatars.steps.selectprop.k", selectPropViewModelProvider).put("cosplay.ai.aiavatars.steps.selectgender.e", selectGenderViewModelProvider).put("cosplay.ai.aiavatars.steps.selectskin.f", selectSkinViewModelProvider).put("cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel", selectStyleViewModelProvider).put("cosplay.ai.settings.ui.f", settingsViewModelProvider).put("cosplay.ai.art.generator.splash.SplashActivityViewModel", splashViewModelProvider).put("cosplay.ai.art.generator.splash.f", splashFragmentViewModelProvider).put("cosplay.ai.aiavatars.steps.crop.h", cropViewModelProvider).put("cosplay.ai.aiavatars.steps.steptwo.m", stepTwoViewModelProvider).put("cosplay.ai.aiavatars.upload.UploadViewModel", uploadViewModelProvider).put("cosplay.ai.aiavatars.videoshare.m", videoSharePlayerViewModelProvider).put("cosplay.ai.core.webview.j", webViewModelProvider).put("cosplay.ai.aiavatars.steps.welcomevideo.h", welcomeVideoViewModelProvider).a()
        return dagger.internal.b_2(map)
    }

    /**
     * Returns an empty Guava immutable map. This subcomponent contributes no entries to that map.
     */
    override fun emptyViewModelMap(): ImmutableMap<*, *> {
        return ImmutableMap.of<Any, Any>()
    }

    /**
     * Builds a new GalbeRioResultUseCase on every call from the app component's result API helper.
     * Each caller therefore holds its own use case object, whatever the helper provider returns.
     */
    fun getGalbeRioResultUseCase(): GalbeRioResultUseCase {
        return GalbeRioResultUseCase(this.appComponent.galbeRioResultApiHelperProvider.get())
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
            return CheckResultUseCase(appComponentImpl.userEventDataProvider.get(), viewModelSubcomponent.getGalbeRioResultUseCase(), appComponentImpl.cosplayResultRepositoryProvider.get(), appComponentImpl.networkManagerProvider.get())
        }

        /**
         * Wraps the face-swap API helper in a new GalbeRioUseCase on every call. Ids 10, 20, 21
         * and 24 each receive their own instance.
         */
        @JvmStatic
        fun getGalbeRioUseCase(
            viewModelSubcomponent: ViewModelSubcomponent
        ): GalbeRioUseCase {
            return GalbeRioUseCase(viewModelSubcomponent.appComponent.galbeRioApiHelperProvider.get())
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
        ) : dagger.internal.c_2<T> {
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
                    // applicationModule.context and pass it to k_2.a before handing it to the
                    // constructor.
                    0 -> {
                        val context = appComponent.applicationModule.context
                        androidx.appcompat.widget.k_2.a(context)
                        objectValue = FaceCropViewModel(
                            context
                        )
                    }

                    // The feedback API provider is reached through the subcomponent's
                    // appComponent. For factories created in ViewModelSubcomponent this is the
                    // same object as this factory's appComponent.
                    1 -> {
                        val feedbackUseCase = FeedbackUseCase(
                            viewModelComponent.appComponent.feedbackApiProvider.get()
                        )
                        objectValue = cosplay.ai.settings.ui.feedback.d(
                            feedbackUseCase,
                            appComponent.cosplayResultRepositoryProvider.get()
                        )
                    }

                    // Gallery, paywall manager (9), splash fragment (18) and web view (23) take no
                    // dependencies, so their branches only construct the object.
                    2 -> {
                        objectValue = cosplay.ai.gallery.c()
                    }

                    // Both the direct result use case and the one inside the check use case are
                    // new instances. The cancel use case is built from the same result API helper
                    // provider as they are.
                    3 -> {
                        objectValue = HistoryViewModel(
                            viewModelComponent.getGalbeRioResultUseCase(),
                            appComponent.cosplayResultRepositoryProvider.get(),
                            getCheckResultUseCase(
                                viewModelComponent
                            ),
                            CancelUseCase(
                                viewModelComponent.appComponent.galbeRioResultApiHelperProvider.get()
                            ),
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    // Home shares the check use case path with history, but it takes no direct
                    // result use case. It adds app config and user preferences instead.
                    4 -> {
                        objectValue = HomeViewModel(
                            appComponent.cosplayResultRepositoryProvider.get(),
                            getCheckResultUseCase(
                                viewModelComponent
                            ),
                            appComponent.userEventDataProvider.get(),
                            appComponent.appConfigProvider.get(),
                            appComponent.userPreferencesProvider.get()
                        )
                    }

                    5 -> {
                        objectValue = ei.a(
                            appComponent.userPreferencesProvider.get(),
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    6 -> {
                        objectValue = cosplay.ai.art.generator.onboarding.n(
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    // The consumable paywall gets a ConsumableInfoListProvider built from the
                    // Application returned by ApplicationProvider for the application module. The
                    // variant paywall at id 8 takes the product repository in that position
                    // instead.
                    7 -> {
                        val context = appComponent.applicationModule.context
                        androidx.appcompat.widget.k_2.a(context)
                        objectValue = PaywallConsumableViewModel(
                            context,
                            appComponent.userEventDataProvider.get(),
                            ConsumableInfoListProvider(
                                ApplicationProvider.provideApplication(
                                    viewModelComponent.appComponent.applicationModule
                                )
                            ),
                            appComponent.facebookEventSenderProvider.get(),
                            appComponent.appConfigProvider.get()
                        )
                    }

                    8 -> {
                        val context = appComponent.applicationModule.context
                        androidx.appcompat.widget.k_2.a(context)
                        objectValue = cosplay.ai.paywall.ui.paywallvariant.legacy.c(
                            context,
                            appComponent.userEventDataProvider.get(),
                            appComponent.productRepositoryProvider.get(),
                            appComponent.facebookEventSenderProvider.get(),
                            appComponent.appConfigProvider.get()
                        )
                    }

                    9 -> {
                        objectValue = cosplay.ai.paywall.ui.paywallmanager.c()
                    }

                    // The result list gets the super-resolution controller through
                    // superResControllerProvider, not by constructing branch 11 itself. It also
                    // gets its own new face-swap use case.
                    10 -> {
                        val context = appComponent.applicationModule.context
                        androidx.appcompat.widget.k_2.a(context)
                        objectValue = ResultListViewModel(
                            context,
                            viewModelComponent.superResControllerProvider.get(),
                            appComponent.networkManagerProvider.get(),
                            appComponent.cosplayResultRepositoryProvider.get(),
                            appComponent.appConfigProvider.get(),
                            getGalbeRioUseCase(viewModelComponent),
                            appComponent.userPreferencesProvider.get(),
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    11 -> {
                        // the shared prefs are resolved here but the endpoints below are fixed
                        appComponent.userPreferencesProvider.get()
                        // Both services are built from configs whose two arguments are the same
                        // fixed literal. Changing an endpoint means editing these strings, since
                        // nothing read at runtime feeds them.
                        val superResConfig = SuperResRepository.SuperResolutionConfig(
                            "https://apply-super-res.example",
                            "https://apply-super-res.example"
                        )
                        val superResService = SuperResRepository.SuperResService(superResConfig)
                        val platformConfig = SuperResRepository.SuperResolutionConfig(
                            "https://platform-api.example",
                            "https://platform-api.example"
                        )
                        val platformService = SuperResRepository.PlatformService(platformConfig)
                        // The repository takes the super-res service first and the platform
                        // service second, and the controller wraps that repository.
                        objectValue = SuperResController(
                            SuperResRepository(superResService, platformService)
                        )
                    }

                    // Prop selection is the only step-selection branch that needs preferences and
                    // app config; gender, skin and crop take user event data alone.
                    12 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectprop.k(
                            appComponent.userEventDataProvider.get(),
                            appComponent.userPreferencesProvider.get(),
                            appComponent.appConfigProvider.get()
                        )
                    }

                    13 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectgender.e(
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    14 -> {
                        objectValue = cosplay.ai.aiavatars.steps.selectskin.f(
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    15 -> {
                        val context = appComponent.applicationModule.context
                        androidx.appcompat.widget.k_2.a(context)
                        objectValue = SelectStyleViewModel(
                            context,
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    16 -> {
                        objectValue = cosplay.ai.settings.ui.f(
                            appComponent.userEventDataProvider.get(),
                            appComponent.cosplayResultRepositoryProvider.get()
                        )
                    }

                    17 -> {
                        objectValue = SplashActivityViewModel(
                            appComponent.facebookEventSenderProvider.get()
                        )
                    }

                    18 -> {
                        objectValue = cosplay.ai.art.generator.splash.f()
                    }

                    19 -> {
                        objectValue = cosplay.ai.aiavatars.steps.crop.h(
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    // Step two and the welcome video (id 24) take the same five dependencies in
                    // the same order, each with its own new face-swap use case.
                    20 -> {
                        objectValue = cosplay.ai.aiavatars.steps.steptwo.m(
                            appComponent.userEventDataProvider.get(),
                            getGalbeRioUseCase(viewModelComponent),
                            appComponent.userPreferencesProvider.get(),
                            appComponent.appConfigProvider.get(),
                            appComponent.cosplayResultRepositoryProvider.get()
                        )
                    }

                    // Upload is the only branch that takes the OkHttp client and the asset helper.
                    // It receives the Application instead of the raw context, plus both a new
                    // face-swap use case and a new result use case.
                    21 -> {
                        objectValue = UploadViewModel(
                            ApplicationProvider.provideApplication(
                                appComponent.applicationModule
                            ),
                            getGalbeRioUseCase(viewModelComponent),
                            viewModelComponent.getGalbeRioResultUseCase(),
                            appComponent.cosplayResultRepositoryProvider.get(),
                            appComponent.okHttpClientProvider.get(),
                            appComponent.assetHelperProvider.get(),
                            appComponent.userPreferencesProvider.get(),
                            appComponent.userEventDataProvider.get()
                        )
                    }

                    // The same applicationModule context is read three times, once each for the
                    // player controller, the download repository and the share-file helper. Each
                    // read is passed to k_2.a before use.
                    22 -> {
                        val playerContext = viewModelComponent.appComponent.applicationModule.context
                        androidx.appcompat.widget.k_2.a(playerContext)
                        val controller = VideoSharePlayerController(playerContext)
                        var appComponentImpl: AppComponentImpl = viewModelComponent.appComponent
                        val downloadContext = appComponentImpl.applicationModule.context
                        androidx.appcompat.widget.k_2.a(downloadContext)
                        val downloadRepository = VideoDownloadRepository(downloadContext)
                        val shareContext = appComponentImpl.applicationModule.context
                        androidx.appcompat.widget.k_2.a(shareContext)
                        val shareFileHelper = ShareFileHelper(shareContext)
                        objectValue = cosplay.ai.aiavatars.videoshare.m(
                            controller, downloadRepository, shareFileHelper, appComponent.userEventDataProvider.get()
                        )
                    }

                    23 -> {
                        objectValue = cosplay.ai.core.webview.j()
                    }

                    24 -> {
                        objectValue = cosplay.ai.aiavatars.steps.welcomevideo.h(
                            appComponent.userEventDataProvider.get(),
                            getGalbeRioUseCase(viewModelComponent),
                            appComponent.userPreferencesProvider.get(),
                            appComponent.appConfigProvider.get(),
                            appComponent.cosplayResultRepositoryProvider.get()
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
