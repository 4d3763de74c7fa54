/*
 * Injection contract the edit-person base fragment casts its component to.
 */
package cosplay.ai.aiavatars.steps.selectprop;

public interface SelectEditPersonInjector {
    void injectFragment(SelectEditPersonFragment fragment);
}
