/*
 * Forwards each measurement event that has a non-null origin and a name outside
 * EventNames.EXCLUDED to the forwarder's ConnectorListener as message type 3.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import listeners.ConnectorListener;

public final class AllEventListener implements AppMeasurementSdk.OnEventListener {
    public final AllEventForwarder forwarder;

    public AllEventListener(AllEventForwarder allEventForwarder) {
        this.forwarder = allEventForwarder;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        // An excluded name is dropped even when it has an origin.
        if (origin != null && !EventNames.EXCLUDED.contains(name)) {
            // The bundle carries the name, the timestamp and the untouched params bundle, nested
            // under "params".
            Bundle data = new Bundle();
            data.putString("name", name);
            data.putLong("timestampInMillis", timestampMillis);
            data.putBundle("params", params);
            ConnectorListener sink = (ConnectorListener) this.forwarder.sink;
            sink.onMessage(3, data);
        }
    }
}
