/*
 * Base for App that injects the application once, at the start of onCreate, using the component
 * returned by generatedComponent() (an AppComponentImpl, built once by the manager). The injected
 * flag stops a second injection.
 */
package cosplay.ai.art.generator.app;

import appmodule.ApplicationModule;
import cosplay.ai.core.base.application.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponentImpl(new ApplicationModule(Hilt_App.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
