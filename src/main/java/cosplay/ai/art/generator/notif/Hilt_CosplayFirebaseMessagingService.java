/*
 * Base of the messaging service that injects its own fields once, in onCreate before
 * super.onCreate, so they are set before the parent service's startup runs. The component manager
 * is built lazily under double-checked locking, and the component is cast to
 * ServiceInjectorInterface, so a component without that interface makes onCreate throw
 * ClassCastException.
 */
package cosplay.ai.art.generator.notif;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base class of {@link CosplayFirebaseMessagingService} that injects its members on creation.
 */
public abstract class Hilt_CosplayFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check sees a fully built manager.
     */
    public volatile ServiceComponentManager generatedComponentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before injecting, so a second onCreate on the same object skips
        // injection.
        if (!injected) {
            injected = true;
            ((ServiceInjectorInterface)(generatedComponent())).injectService(
                    (CosplayFirebaseMessagingService)this);
        }
        super.onCreate();
    }
}
