/*
 * Fills the fields of fragments and one dialog with objects from the application component's
 * providers, one inject method per fragment type, each called with the instance to fill. Every
 * assignment calls get() on a provider at injection time, so whether two fragments share an object
 * depends on that provider's scope, not on this class. The same subscription info list provider
 * feeds fields with several different names across fragments. Building view models is handed to
 * the activity component, so fragments use the hosting activity's view-model component builder.
 */
package cosplay.ai.art.generator.app;

import cosplay.ai.art.generator.onboarding.OnboardingFragmentManager;
import cosplay.ai.art.generator.splash.SplashFragment;
import cosplay.ai.home.HomeFragment;
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjector extends FragmentComponentBase {
  /**
   * Used only by getHiltInternalFactoryFactory; every injected field comes from appComponent instead.
   */
  public final MainComponentImpl activityComponent;

  /**
   * Source of every provider read in the inject methods below.
   */
  public final AppComponentImpl appComponent;

  /**
   * Neither argument is checked, so a null component fails with NullPointerException at the first
   * inject or builder call that reads it.
   */
  public FragmentInjector(AppComponentImpl appComponent, MainComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  public void injectSubscriptionInfoInitializer() {
  }

  public void injectDiscountPriceItem() {
  }

  public void injectNewPackSubscriptionInitializer() {
  }

  public void injectUserSubscriptionHandlerInitializer() {
  }

  public void injectRemoteConfigLibInitializer() {
  }

  public void injectRemoteConfigViewModel() {
  }

  public void injectUserPreferencesInitializer() {
  }

  public void injectStartVideoProcessWorker() {
  }

  public void injectSubscriptionBottomSheetFragment() {
  }

  public void injectCosplayResultsInitializer() {
  }

  @Override
  public void injectHomeFragment(HomeFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
    instance.subscriptionInfoListProvider = appComponent.productRepositoryProvider.get();
  }

  @Override
  public void inject(cosplay.ai.art.generator.onboarding.OnboardingFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
    // paywallTestGenerator is filled from the A/B test manager provider.
    instance.paywallTestGenerator = appComponent.abTestManagerProvider.get();
    instance.subsInfoListProvider = appComponent.productRepositoryProvider.get();
  }

  @Override
  public void inject(OnboardingFragmentManager instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
    // subscriptionInfoListProvider and subsInfoListProvider below each make their own get() call
    // on the same provider; whether they end up holding one object depends on that provider's
    // scoping.
    instance.subscriptionInfoListProvider = appComponent.productRepositoryProvider.get();
    instance.paywallTestGenerator = appComponent.abTestManagerProvider.get();
    instance.subsInfoListProvider = appComponent.productRepositoryProvider.get();
  }

  @Override
  public void inject(SplashFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
    instance.subsInfoListProvider = appComponent.productRepositoryProvider.get();
  }

  @Override
  public void injectAiEffectsContainerFragment(cosplay.ai.aieffects.edit.AiEffectsContainerFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectFragment(cosplay.ai.aieffects.share.viewpager.MelriVanImageSaveFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectResultDetailFragment(cosplay.ai.aiavatars.result.resultdetail.ResultDetailFragmentAll instance) {
    instance.userPreferences = appComponent.userPreferencesProvider.get();
    instance.subsInfoListProvider = appComponent.productRepositoryProvider.get();
  }

  @Override
  public void injectHistoryFragment(cosplay.ai.aiavatars.history.HistoryFragment instance) {
    appComponent.remoteConfigViewModelProvider.get();
  }

  @Override
  public void injectResultListFragment(cosplay.ai.aiavatars.result.resultlist.ResultListFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectUploadFragment(cosplay.ai.aiavatars.upload.UploadFragment instance) {
  }

  @Override
  public void inject(cosplay.ai.settings.ui.feedback.FeedbackDialog instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectFragment(cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment instance) {
    // billingRepository is filled from the product repository, the same provider
    // HomeFragment's subscriptionInfoListProvider gets, not from a separate billing provider.
    instance.billingRepository = appComponent.productRepositoryProvider.get();
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectFragment(cosplay.ai.aiavatars.steps.selectprop.SelectEditPersonFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void inject(cosplay.ai.settings.ui.SettingsFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectFeatureDetailFragment(cosplay.ai.home.FeatureDetailFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void injectWelcomeVideoFragment(cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment instance) {
    instance.subsInfoListProvider = appComponent.productRepositoryProvider.get();
  }

  @Override
  public void injectFragment(cosplay.ai.aiavatars.steps.selectstyle.SelectStyleFragment instance) {
    instance.remoteConfigViewModel = appComponent.remoteConfigViewModelProvider.get();
    instance.helper = appComponent.cosplayResultRepositoryProvider.get();
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public void inject(PaywallManagerFragment instance) {
    instance.coreSharedPref = appComponent.userPreferencesProvider.get();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Returns the activity component's builder as is, so fragment view models are built from the
    // activity's component.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  // The injectors of the screens built in so far whose first-commit interfaces declare no
  // argument: those screens' fields are set by their own code, not here.
  @Override
  public void injectCropFragment() {
  }

  @Override
  public void injectSelectGenderFragment() {
  }

  @Override
  public void injectFragment() {
  }

  @Override
  public void injectVideoShareFragment() {
  }

  @Override
  public void inject() {
  }
}
