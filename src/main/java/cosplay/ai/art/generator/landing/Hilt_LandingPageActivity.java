/*
 * Base activity that builds its component manager lazily, sends default view-model creation
 * through the Hilt factory, and keeps view-model creation extras in a holder from the component
 * manager for the activity's lifetime. The constructor registers a context listener for when a
 * context becomes available. Both generatedComponent and onCreate create the manager under
 * double-checked locking on componentLock, so only one is built even with calls from several
 * threads. onCreate fills the extras only when the application is a GeneratedComponentManager and
 * they are still null; onDestroy clears them.
 */
package cosplay.ai.art.generator.landing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import listeners.ActivityContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_LandingPageActivity extends AppCompatActivity implements
        GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that skips the lock after the first null check sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;

    public SavedStateHandleHolder componentHolder;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LandingPageActivity(){
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock because another thread may have built the manager
                // between the first check and taking the lock.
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
        // When the application is not a GeneratedComponentManager, componentHolder stays null,
        // which is why onDestroy checks it.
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
            // Set only when null, so a value already in the holder is never overwritten.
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
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
