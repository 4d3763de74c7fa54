/*
 * Injection contract the step-two base fragment casts its component to.
 */
package cosplay.ai.aiavatars.steps.steptwo;

public interface StepTwoInjector {
    void injectFragment(StepTwoFragment fragment);
}
