/*
 * Supplies activity-level objects: it fills the public fields of MainActivity, LandingPageActivity
 * and SplashActivity from providers held by the AppComponentImpl, and builds view model helpers.
 * The two constructor arguments are kept as given and handed to every ViewModelHolder and
 * ViewModelComponentImpl it creates, so all of them share the same AppComponentImpl and
 * SingletonComponentImpl. Nothing is cached, so each call to a(), b(), f() or g() returns new
 * objects.
 */
package cosplay.ai.art.generator.app;

import com.google.common.collect.ImmutableMap;

import cosplay.ai.art.generator.landing.LandingPageActivity;
import cosplay.ai.art.generator.main.MainActivity;
import cosplay.ai.art.generator.splash.SplashActivity;
import cosplay.ai.facecrop.FaceCropViewModel_HiltModules;

public final class MainComponentImpl extends AppComponentBase {
    /**
     * Refers to this same object and is passed to ViewModelComponentImpl, which stores it as
     * kClassImpl.
     */
    public final MainComponentImpl selfComponent = this;
    public final AppComponentImpl singletonImpl;
    public final SingletonComponentImpl activityRetainedImpl;

    public MainComponentImpl(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.singletonImpl = appComponentImpl;
        this.activityRetainedImpl = singletonComponentImpl;
    }

    @Override // cosplay.ai.art.generator.main.MainActivityInjector
    public final void injectMainActivity(MainActivity mainActivity) {
        // Assigns the activity's public fields directly from the app component's providers, so
        // they are set only once this call has run.
        mainActivity.eventProvider = this.singletonImpl.eventProvider.get();
        mainActivity.coreSharedPref = this.singletonImpl.coreSharedPref.get();
    }

    @Override // landing.LandingPageActivityInjector
    public final void injectLandingPageActivity(LandingPageActivity landingPageActivity) {
        landingPageActivity.customActivityLifecycleCallbacks = this.singletonImpl.lifecycleCallbacksProvider.get();
    }

    @Override // cosplay.ai.art.generator.splash.SplashActivityInjector
    public final void inject(SplashActivity splashActivity) {
        // Sets four fields and is the only injector here that also receives appConfig.
        splashActivity.eventProvider = this.singletonImpl.eventProvider.get();
        splashActivity.coreSharedPref = this.singletonImpl.coreSharedPref.get();
        splashActivity.customActivityLifecycleCallbacks = this.singletonImpl.lifecycleCallbacksProvider.get();
        splashActivity.appConfig = this.singletonImpl.appConfigProvider.get();
    }

    @Override
    public final ViewModelHolder f() {
        return new ViewModelHolder(this.singletonImpl, this.activityRetainedImpl);
    }

    @Override
    public final ViewModelComponentImpl g() {
        return new ViewModelComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.selfComponent);
    }

    @Override
    public final pk.a_2.c_2 a() {
        dagger.internal.b_2 viewModelKeyMap = b();
        SingletonComponentImpl singletonComponentImpl = this.activityRetainedImpl;
        AppComponentImpl appComponentImpl = this.singletonImpl;
        return new pk.a_2.c_2(viewModelKeyMap, new ViewModelHolder(appComponentImpl, singletonComponentImpl));
    }

    @Override
    public final dagger.internal.b_2 b() {
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(24);
        int i = ViewModelKeys.viewModelIndex;
        return new dagger.internal.b_2(builderWithExpectedSize.put("cosplay.ai.facecrop.FaceCropViewModel", FaceCropViewModel_HiltModules.KeyModule.provide()).put("cosplay.ai.settings.ui.feedback.d", true).put("cosplay.ai.gallery.c", true).put("cosplay.ai.aiavatars.history.HistoryViewModel", true).put("cosplay.ai.home.HomeViewModel", true).put("ei.a", true).put("cosplay.ai.art.generator.onboarding.n", true).put("cosplay.ai.paywall.ui.PaywallConsumableViewModel", true).put("cosplay.ai.paywall.ui.paywallvariant.legacy.c", true).put("cosplay.ai.paywall.ui.paywallmanager.c", true).put("cosplay.ai.aiavatars.result.resultlist.ResultListViewModel", true).put("cosplay.ai.aiavatars.steps.selectprop.k", true).put("cosplay.ai.aiavatars.steps.selectgender.e", true).put("cosplay.ai.aiavatars.steps.selectskin.f", true).put("cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel", true).put("cosplay.ai.settings.ui.f", true).put("cosplay.ai.art.generator.splash.SplashActivityViewModel", true).put("cosplay.ai.art.generator.splash.f", true).put("cosplay.ai.aiavatars.steps.crop.h", true).put("cosplay.ai.aiavatars.steps.steptwo.m", true).put("cosplay.ai.aiavatars.upload.UploadViewModel", true).put("cosplay.ai.aiavatars.videoshare.m", true).put("cosplay.ai.core.webview.j", true).put("cosplay.ai.aiavatars.steps.welcomevideo.h", true).a());
    }

    public static final class ViewModelKeys {
        public static final int viewModelIndex;

        static {
            viewModelIndex = 0;
        }
    }
}
