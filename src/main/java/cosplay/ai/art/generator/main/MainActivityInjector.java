/*
 * Contract the main activity's component is cast to so MainActivityContextListener can inject it.
 */
package cosplay.ai.art.generator.main;

/**
 * Injects the members of {@link MainActivity}.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
