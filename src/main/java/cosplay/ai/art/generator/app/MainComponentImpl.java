/*
 * Supplies activity-level objects: it fills the public fields of MainActivity, LandingPageActivity
 * and SplashActivity from providers held by the AppComponentImpl, and builds view model helpers.
 * The two constructor arguments are kept as given and handed to every ViewModelHolder and
 * ViewModelComponentImpl it creates, so all of them share the same AppComponentImpl and
 * SingletonComponentImpl. Nothing is cached, so each call to getHiltInternalFactoryFactory(),
 * getViewModelKeys(), getViewModelComponentBuilder() or fragmentComponentBuilder() returns new
 * objects.
 */
package cosplay.ai.art.generator.app;

import com.google.common.collect.ImmutableMap;

import cosplay.ai.art.generator.landing.LandingPageActivity;
import cosplay.ai.art.generator.main.MainActivity;
import cosplay.ai.art.generator.splash.SplashActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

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
        mainActivity.eventProvider = this.singletonImpl.userEventDataProvider.get();
        mainActivity.coreSharedPref = this.singletonImpl.userPreferencesProvider.get();
    }

    @Override // landing.LandingPageActivityInjector
    public final void injectLandingPageActivity(LandingPageActivity landingPageActivity) {
        landingPageActivity.customActivityLifecycleCallbacks = this.singletonImpl.lifecycleCallbacksProvider.get();
    }

    @Override // cosplay.ai.art.generator.splash.SplashActivityInjector
    public final void inject(SplashActivity splashActivity) {
        // Sets four fields and is the only injector here that also receives appConfig.
        splashActivity.eventProvider = this.singletonImpl.userEventDataProvider.get();
        splashActivity.coreSharedPref = this.singletonImpl.userPreferencesProvider.get();
        splashActivity.customActivityLifecycleCallbacks = this.singletonImpl.lifecycleCallbacksProvider.get();
        splashActivity.appConfig = this.singletonImpl.appConfigProvider.get();
    }

    @Override
    public final ViewModelHolder getViewModelComponentBuilder() {
        return new ViewModelHolder(this.singletonImpl, this.activityRetainedImpl);
    }

    @Override
    public final ViewModelComponentImpl fragmentComponentBuilder() {
        return new ViewModelComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.selfComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> viewModelKeyMap = getViewModelKeys();
        SingletonComponentImpl singletonComponentImpl = this.activityRetainedImpl;
        AppComponentImpl appComponentImpl = this.singletonImpl;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeyMap, new ViewModelHolder(appComponentImpl, singletonComponentImpl));
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        ImmutableMap.Builder<String, Boolean> builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(24);
        int i = ViewModelKeys.viewModelIndex;
        // Keyed by class name, so a key names no class until that view model is built in; Hilt's
        // factory makes each view model named here through ViewModelSubcomponent.
        return LazyClassKeyMap.of(builderWithExpectedSize.put("cosplay.ai.facecrop.FaceCropViewModel", true).put("cosplay.ai.settings.ui.feedback.FeedbackViewModel", true).put("cosplay.ai.gallery.GalleryLibViewModel", true).put("cosplay.ai.aiavatars.history.HistoryViewModel", true).put("cosplay.ai.home.HomeViewModel", true).put("app.resources3.ActivityHomeViewModel", true).put("cosplay.ai.art.generator.onboarding.OnboardingViewModel", true).put("cosplay.ai.paywall.ui.PaywallConsumableViewModel", true).put("cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogViewModel", true).put("cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel", true).put("cosplay.ai.aiavatars.result.resultlist.ResultListViewModel", true).put("cosplay.ai.aiavatars.steps.selectprop.EditPersonSelectViewModel", true).put("cosplay.ai.aiavatars.steps.selectgender.SelectGenderViewModel", true).put("cosplay.ai.aiavatars.steps.selectskin.SelectSkinViewModel", true).put("cosplay.ai.aiavatars.steps.selectstyle.SelectStyleViewModel", true).put("cosplay.ai.settings.ui.SettingsViewModel", true).put("cosplay.ai.art.generator.splash.SplashActivityViewModel", true).put("cosplay.ai.art.generator.splash.SplashViewModel", true).put("cosplay.ai.aiavatars.steps.crop.StepCropViewModel", true).put("cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel", true).put("cosplay.ai.aiavatars.upload.UploadViewModel", true).put("cosplay.ai.aiavatars.videoshare.VideoShareFragmentViewModel", true).put("cosplay.ai.core.webview.WebViewViewModel", true).put("cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoViewModel", true).buildOrThrow());
    }

    public static final class ViewModelKeys {
        public static final int viewModelIndex;

        static {
            viewModelIndex = 0;
        }
    }
}
