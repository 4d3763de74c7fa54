/*
 * Abstract type joining the landing, main and splash activity injectors with Hilt's activity-level
 * entry points. MainComponentImpl extends it.
 */
package cosplay.ai.art.generator.app;

public abstract class AppComponentBase implements landing.LandingPageActivityInjector,
        cosplay.ai.art.generator.main.MainActivityInjector, cosplay.ai.art.generator.splash.SplashActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
