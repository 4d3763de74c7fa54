/*
 * Declares the no-argument call that Hilt_SelectGenderTypeFragment makes on its component at first
 * attach.
 */
package cosplay.ai.aiavatars.steps.selectgender;

public interface SelectGenderFragmentInjector {
    void injectSelectGenderFragment();
}
