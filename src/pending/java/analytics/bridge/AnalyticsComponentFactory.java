/*
 * Component factory that passes the container straight to AnalyticsConnectorRegistrar's component
 * lambda and returns whatever object that lambda builds.
 */
package analytics.bridge;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements components.ComponentFactory {
    @Override
    public final Object create(components.ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }
}
