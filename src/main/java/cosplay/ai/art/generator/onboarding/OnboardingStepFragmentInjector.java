/*
 * Contract that the step fragment's component is cast to; its inject method takes no argument.
 */
package cosplay.ai.art.generator.onboarding;

public interface OnboardingStepFragmentInjector {
    void inject();
}
