/*
 * Contract that Hilt_App.onCreate casts its component to so it can inject App.
 */
package cosplay.ai.art.generator.app;

public interface AppInjector {
    void injectApp(App app);
}
