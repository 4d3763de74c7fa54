package cosplay.ai.art.generator.notif;

/**
 * Used by {@link Hilt_CosplayFirebaseMessagingService} to get injector.
 */
public interface ServiceInjectorInterface {
    /**
     * Injects the given service.
     */
    void injectService(CosplayFirebaseMessagingService workerManager);
}
