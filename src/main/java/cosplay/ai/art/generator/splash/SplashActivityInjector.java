package cosplay.ai.art.generator.splash;

/**
 * Injector for the splash activity, used by its context listener.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
