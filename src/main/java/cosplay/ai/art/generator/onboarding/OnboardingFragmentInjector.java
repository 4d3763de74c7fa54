/*
 * Contract that the onboarding fragment's component is cast to so it can inject an
 * OnboardingFragment.
 */
package cosplay.ai.art.generator.onboarding;

public interface OnboardingFragmentInjector {
    void inject(OnboardingFragment onboardingFragment);
}
