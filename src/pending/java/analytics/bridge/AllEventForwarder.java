/*
 * Registers an AllEventListener with the measurement SDK and holds the sink to which that listener
 * sends each accepted event.
 */
package analytics.bridge;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.EventConnector;

import listeners.ConnectorListener;

public final class AllEventForwarder {
    public final EventConnector.EventListener sink;

    public AllEventForwarder(AppMeasurementSdk appMeasurementSdk, ConnectorListener listener) {
        this.sink = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new AllEventListener(this));
    }
}
