/*
 * Contract that the manager fragment's component is cast to so it can inject an
 * OnboardingFragmentManager.
 */
package cosplay.ai.art.generator.onboarding;

public interface OnboardingFragmentManagerInjector {
    void inject(OnboardingFragmentManager onboardingFragmentManager);
}
