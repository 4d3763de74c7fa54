/*
 * Injection contract the style base fragment casts its component to.
 */
package cosplay.ai.aiavatars.steps.selectstyle;

public interface SelectStyleInjector {
    void injectFragment(SelectStyleFragment fragment);
}
