/*
 * Holds the application component and a singleton component together as the builder of the
 * view-model component; no view model here reads the saved state handle or lifecycle.
 */
package cosplay.ai.art.generator.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelHolder implements ViewModelComponentBuilder {
    public final AppComponentImpl appComponent;
    public final SingletonComponentImpl viewModelComponent;

    public ViewModelHolder(AppComponentImpl appComponent,
                    SingletonComponentImpl viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public ViewModelHolder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * Builds the component that makes one view model.
     */
    @Override
    public ViewModelSubcomponent build() {
        return new ViewModelSubcomponent(appComponent, viewModelComponent);
    }
}
