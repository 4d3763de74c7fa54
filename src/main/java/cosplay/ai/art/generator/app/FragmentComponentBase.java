/*
 * Abstract type that gathers the injector and component interfaces of the app's fragments and
 * dialogs, plus Hilt's fragment entry point, into one contract. Each screen's injector is listed
 * here once its fragment is built in. A concrete class
 * extending it must
 * supply an inject method for every listed screen. Hilt_MelriVanImageSaveFragment casts the object
 * from its e() to ImageSaveFragmentInjector, so that cast works when that object is a subclass of
 * this type. Under that arrangement, another fragment following the same pattern needs its
 * injector interface listed here for its own cast to succeed.
 */
package cosplay.ai.art.generator.app;

public abstract class FragmentComponentBase implements
        cosplay.ai.aiavatars.steps.crop.CropFragmentInjector,
        cosplay.ai.aiavatars.steps.selectgender.SelectGenderFragmentInjector,
        cosplay.ai.aiavatars.steps.selectskin.SelectSkinTypeInjector,
        cosplay.ai.aiavatars.steps.selectprop.SelectEditPersonInjector,
        cosplay.ai.aiavatars.steps.selectstyle.SelectStyleInjector,
        cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoComponent,
        cosplay.ai.aiavatars.videoshare.VideoShareComponent,
        cosplay.ai.aiavatars.history.HistoryFragmentInjector,
        cosplay.ai.aiavatars.result.resultdetail.ResultDetailFragmentInjector,
        cosplay.ai.aiavatars.result.resultlist.ResultListFragmentInjector,
        cosplay.ai.aieffects.share.viewpager.ImageSaveFragmentInjector,
        cosplay.ai.aieffects.edit.AiEffectsContainerComponent,
        cosplay.ai.art.generator.onboarding.OnboardingFragmentManagerInjector,
        cosplay.ai.art.generator.onboarding.OnboardingFragmentInjector,
        cosplay.ai.art.generator.onboarding.OnboardingStepFragmentInjector,
        cosplay.ai.art.generator.splash.SplashFragmentInjector, cosplay.ai.core.webview.WebViewDialogInjector,
        cosplay.ai.core.webview.WebViewLegacyInjector, cosplay.ai.core.webview.WebViewInjector,
        cosplay.ai.gallery.GalleryLibFragmentInjector, cosplay.ai.home.HomeFragmentInjector,
        cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentComponent,
        cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogDailyLimitComponent,
        cosplay.ai.aiavatars.steps.steptwo.StepTwoInjector,
        cosplay.ai.aiavatars.upload.UploadComponent, cosplay.ai.home.FeatureDetailFragmentInjector,
        cosplay.ai.settings.ui.SettingsFragmentComponent, cosplay.ai.settings.ui.feedback.FeedbackDialogComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
