/*
 * Abstract type joining the landing, main and splash activity injectors with several pk, qk and sk
 * interfaces. MainComponentImpl extends it.
 */
package cosplay.ai.art.generator.app;

public abstract class AppComponentBase implements landing.LandingPageActivityInjector,
        cosplay.ai.art.generator.main.MainActivityInjector, cosplay.ai.art.generator.splash.SplashActivityInjector,
        pk.a_2.a_3, pk.d_2, qk.f_2.a_2, sk.a_2 {
}
