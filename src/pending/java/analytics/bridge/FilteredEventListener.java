/*
 * Forwards a measurement event to the forwarder's ConnectorListener as message type 2 when its
 * name is in allowedEvents, and sends nothing but the name.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjf;
import com.google.common.collect.ImmutableSet;

import listeners.ConnectorListener;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {
    public final FilteredEventForwarder forwarder;

    public FilteredEventListener(FilteredEventForwarder filteredEventForwarder) {
        this.forwarder = filteredEventForwarder;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        FilteredEventForwarder filteredEventForwarder = this.forwarder;
        // The allow check uses the raw name from the SDK, before the conversion below.
        if (filteredEventForwarder.allowedEvents.contains(name)) {
            Bundle data = new Bundle();
            ImmutableSet<String> excludedEvents = EventNames.EXCLUDED;
            // A non-null result from zzjf.zza replaces the name; a null result keeps the original.
            String converted = zzjf.zza(name);
            if (converted != null) {
                name = converted;
            }
            // Origin, params and timestamp are dropped, so the bundle holds only the name under
            // the "events" key.
            data.putString("events", name);
            ConnectorListener sink = (ConnectorListener) filteredEventForwarder.sink;
            sink.onMessage(2, data);
        }
    }
}
