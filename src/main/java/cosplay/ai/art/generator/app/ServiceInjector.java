/*
 * Sets a messaging service's fields from the application component's providers when injectService
 * is called with it, overriding the hook declared by NotifComponentBase.
 */
package cosplay.ai.art.generator.app;

import cosplay.ai.art.generator.notif.CosplayFirebaseMessagingService;
import cosplay.ai.core.event.UserEventData;

/**
 * Injector class of service implementation.
 */
public final class ServiceInjector extends NotifComponentBase {
    /**
     * Supplies every provider read by injectService.
     */
    public final AppComponentImpl appComponent;

    public ServiceInjector(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectService(CosplayFirebaseMessagingService instance) {
        instance.notificationHelper = appComponent.notificationHelperProvider.get();
        instance.coreSharedPref = appComponent.userPreferencesProvider.get();
        instance.apiHelper = appComponent.notificationApiHelperProvider.get();
        UserEventData eventProvider = appComponent.userEventDataProvider.get();
    }
}
