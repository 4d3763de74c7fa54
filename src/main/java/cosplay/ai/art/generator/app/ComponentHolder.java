/*
 * Keeps a reference to the application component for other code to reach.
 */
package cosplay.ai.art.generator.app;

public final class ComponentHolder {
    public final AppComponentImpl component;

    public ComponentHolder(AppComponentImpl component) {
        this.component = component;
    }
}
