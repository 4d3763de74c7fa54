/*
 * Holds the application component and a singleton component together as a ModuleInjector, with no
 * behavior of its own.
 */
package cosplay.ai.art.generator.app;

import injection.ModuleInjector;

public final class ViewModelHolder implements ModuleInjector {
    public final AppComponentImpl appComponent;
    public final SingletonComponentImpl viewModelComponent;

    public ViewModelHolder(AppComponentImpl appComponent,
                    SingletonComponentImpl viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
