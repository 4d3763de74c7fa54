/*
 * Base of the main activity, matching the landing base: a lazily built component manager under
 * double-checked locking, view models made through the Hilt factory, and creation extras kept in
 * the manager's holder from onCreate until onDestroy. Its constructor registers
 * MainActivityContextListener, which uses the injected flag so the activity is injected once when
 * a context becomes available. Extras are set only when the application is a
 * GeneratedComponentManager and none are stored yet.
 */
package cosplay.ai.art.generator.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import cosplay.ai.core.base.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a reader that skips the lock never sees a half-built manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;

    public SavedStateHandleHolder componentHolder;

    public final Object componentLock = new Object();
    /**
     * Read and set by MainActivityContextListener to keep injection to a single run.
     */
    public boolean injected = false;

    public Hilt_MainActivity(){
        this.addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock stops a second manager when two threads pass the
                // first null check together.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object componentManager = this.getApplication();
        // Otherwise componentHolder stays null, so onDestroy must check it before clearing.
        if(componentManager instanceof GeneratedComponentManager) {
            if (this.generatedComponentManager == null) {
                synchronized (this.componentLock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }
            this.componentHolder =
                    generatedComponentManager.getSavedStateHandleHolder();
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Drops the stored creation extras when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the extras lets them be released with the destroyed activity; the null check
        // covers the case where onCreate never set the holder.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
