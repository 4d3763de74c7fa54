/*
 * Component contract for skin type injection, whose method takes no argument.
 */
package cosplay.ai.aiavatars.steps.selectskin;

public interface SelectSkinTypeInjector {
    void injectFragment();
}
