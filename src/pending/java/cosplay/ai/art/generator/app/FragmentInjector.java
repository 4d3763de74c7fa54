/*
 * Fills the fields of fragments and one dialog with objects from the application component's
 * providers, one inject method per fragment type, each called with the instance to fill. Every
 * assignment calls get() on a provider at injection time, so whether two fragments share an object
 * depends on that provider's scope, not on this class. The same subscription info list provider
 * feeds fields with several different names across fragments. Building view models is handed to
 * the activity component, so fragments use the hosting activity's view-model component builder.
 */
package cosplay.ai.art.generator.app;

import cosplay.ai.aiavatars.history.HistoryFragment;
import cosplay.ai.aiavatars.result.resultdetail.ResultDetailFragmentAll;
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment;
import cosplay.ai.aiavatars.steps.selectprop.SelectEditPersonFragment;
import cosplay.ai.aiavatars.steps.selectstyle.SelectStyleFragment;
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment;
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment;
import cosplay.ai.aiavatars.upload.UploadFragment;
import cosplay.ai.aieffects.edit.AiEffectsContainerFragment;
import cosplay.ai.aieffects.share.viewpager.MelriVanImageSaveFragment;
import cosplay.ai.art.generator.onboarding.OnboardingFragment;
import cosplay.ai.art.generator.onboarding.OnboardingFragmentManager;
import cosplay.ai.art.generator.splash.SplashFragment;
import cosplay.ai.core.event.EventProvider;
import cosplay.ai.home.FeatureDetailFragment;
import cosplay.ai.home.HomeFragment;
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment;
import cosplay.ai.settings.ui.SettingsFragment;
import cosplay.ai.settings.ui.feedback.FeedbackDialog;
import factories.HiltViewModelFactory;
import helpers.PreferencesHelper;
import prefs.CoreSharedPref;

public final class FragmentInjector extends FragmentComponentBase {
  /**
   * Used only by viewModelComponentBuilder; every injected field comes from appComponent instead.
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

  @Override
  public void injectSubscriptionInfoInitializer() {
  }

  @Override
  public void injectDiscountPriceItem() {
  }

  @Override
  public void injectNewPackSubscriptionInitializer() {
  }

  @Override
  public void injectUploadFragment(UploadFragment instance) {
    CoreSharedPref coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectUserSubscriptionHandlerInitializer() {
  }

  @Override
  public void injectRemoteConfigLibInitializer() {
  }

  @Override
  public void injectRemoteConfigViewModel() {
  }

  @Override
  public void injectUserPreferencesInitializer() {
  }

  @Override
  public void injectFeedbackDialog(FeedbackDialog instance) {
    EventProvider eventProvider = appComponent.eventProviderProvider.get();
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectHomeFragment(HomeFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
    instance.subscriptionInfoListProvider = appComponent.subscriptionInfoListProviderProvider.get();
  }

  @Override
  public void injectStepTwoFragment(StepTwoFragment instance) {
    // billingRepository is filled from the subscription info list provider, the same provider
    // HomeFragment's subscriptionInfoListProvider gets, not from a separate billing provider.
    instance.billingRepository = appComponent.subscriptionInfoListProviderProvider.get();
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectResultListFragment(ResultListFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectStartVideoProcessWorker() {
  }

  @Override
  public void injectSubscriptionBottomSheetFragment() {
  }

  @Override
  public void injectSelectStyleFragment(SelectStyleFragment instance) {
    // helper gets the preferences helper provider's object, while coreSharedPref comes from a
    // different provider, so the fragment holds both kinds of preference access.
    instance.helper = appComponent.preferencesHelperProvider.get();
    instance.cosplayResultsRepo = appComponent.cosplayResultsRepoProvider.get();
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectWelcomeVideoFragment(WelcomeVideoFragment instance) {
    instance.subsInfoListProvider = appComponent.subscriptionInfoListProviderProvider.get();
  }

  @Override
  public void injectCosplayResultsInitializer() {
  }

  @Override
  public void injectHistoryFragment(HistoryFragment instance) {
    PreferencesHelper preferencesHelper = appComponent.preferencesHelperProvider.get();
  }

  @Override
  public void injectOnboardingFragment(OnboardingFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
    // paywallTestGenerator is filled from the A/B test manager provider.
    instance.paywallTestGenerator = appComponent.abTestManagerProvider.get();
    instance.subsInfoListProvider = appComponent.subscriptionInfoListProviderProvider.get();
  }

  @Override
  public void injectOnboardingFragmentManager(OnboardingFragmentManager instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
    // subscriptionInfoListProvider and subsInfoListProvider below each make their own get() call
    // on the same provider; whether they end up holding one object depends on that provider's
    // scoping.
    instance.subscriptionInfoListProvider = appComponent.subscriptionInfoListProviderProvider.get();
    instance.paywallTestGenerator = appComponent.abTestManagerProvider.get();
    instance.subsInfoListProvider = appComponent.subscriptionInfoListProviderProvider.get();
  }

  @Override
  public void injectSplashFragment(SplashFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
    instance.subsInfoListProvider = appComponent.subscriptionInfoListProviderProvider.get();
  }

  @Override
  public void injectSettingsFragment(SettingsFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectFeatureDetailFragment(FeatureDetailFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectResultDetailFragmentAll(ResultDetailFragmentAll instance) {
    // The field named preferences is filled from the subscription info list provider, not from
    // preferencesHelperProvider.
    instance.preferences = appComponent.subscriptionInfoListProviderProvider.get();
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectSelectEditPersonFragment(SelectEditPersonFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectAiEffectsContainerFragment(AiEffectsContainerFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectMelriVanImageSaveFragment(MelriVanImageSaveFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
  }

  @Override
  public void injectPaywallManagerFragment(PaywallManagerFragment instance) {
    instance.coreSharedPref = appComponent.coreSharedPrefProvider.get();
    PreferencesHelper preferencesHelper = appComponent.preferencesHelperProvider.get();
  }

  @Override
  public HiltViewModelFactory.InternalFactoryFactory viewModelComponentBuilder() {
    // Returns the activity component's builder as is, so fragment view models are built from the
    // activity's component.
    return activityComponent.viewModelComponentBuilder();
  }
}
