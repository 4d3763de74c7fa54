/*
 * Injects the splash activity and keeps a saved-state holder for view models. The constructor
 * registers SplashActivityContextListener, and ComponentActivity fires that listener inside
 * super.onCreate, so injection happens before the rest of onCreate. onCreate then takes the
 * SavedStateHandleHolder from the lazily created ActivityComponentManager, and onDestroy clears
 * it.
 */
package cosplay.ai.art.generator.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cosplay.ai.core.base.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public SavedStateHandleHolder componentManager;
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new SplashActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application also implements
        // GeneratedComponentManager; otherwise componentManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Same double-checked creation as generatedComponent, so whichever path runs first
            // builds the single manager.
            if (generatedComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }
            this.componentManager = generatedComponentManager.getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras so saved-state
            // handles for view models can be built from them.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder creationExtrasHolder = this.componentManager;
        // Null when the application check in onCreate failed, so nothing needs clearing.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
