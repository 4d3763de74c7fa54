package cosplay.ai.art.generator.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cosplay.ai.core.base.ui.BaseActivity;

/**
 * Base for the splash activity: it injects when a context becomes available and attaches
 * view-model creation extras in onCreate.
 */
public abstract class Hilt_SplashActivity extends BaseActivity implements sk.b_2 {

    public qk.g_2 componentManager;
    public volatile qk.a_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Injection is registered here so it runs before onCreate bodies use injected fields.
        addOnContextAvailableListener(new SplashActivityContextListener(this));
    }

    @Override
    public final Object e() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new qk.a_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager and extras are set up only if the application itself provides a component.
        if (getApplication() instanceof sk.b_2) {
            if (generatedComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new qk.a_2(this);
                    }
                }
            }
            this.componentManager = generatedComponentManager.b();
            // Default creation extras are stored only once; a value already present is kept.
            if (componentManager.a == null) {
                componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        qk.g_2 creationExtrasHolder = this.componentManager;
        if (creationExtrasHolder != null) {
            // Clears the held extras on destroy so they do not outlive this activity.
            creationExtrasHolder.a = null;
        }
    }
}
