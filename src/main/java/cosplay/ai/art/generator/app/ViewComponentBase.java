/*
 * Abstract type of the view-model component: Hilt's view-model factory reads its view-model maps.
 */
package cosplay.ai.art.generator.app;

public abstract class ViewComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
