package cosplay.ai.art.generator.splash;

/**
 * Injector for the splash fragment, called once on attach.
 */
public interface SplashFragmentInjector {
    void inject(SplashFragment splashFragment);
}
