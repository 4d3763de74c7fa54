/*
 * Registers a FilteredEventListener with the measurement SDK, then holds the sink and the set of
 * event names that the listener may forward.
 */
package analytics.bridge;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.EventConnector;

import java.util.HashSet;

import listeners.ConnectorListener;

public final class FilteredEventForwarder {
    public final HashSet allowedEvents;
    public final EventConnector.EventListener sink;

    public FilteredEventForwarder(AppMeasurementSdk appMeasurementSdk, ConnectorListener listener) {
        this.sink = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new FilteredEventListener(this));
        // The set starts empty, so the listener forwards nothing until names are added to it.
        this.allowedEvents = new HashSet();
    }
}
