/*
 * Wraps creation of a component so that it shows up as a named section in Android's system trace.
 * create opens a section named traceName, calls create on the wrapped component's factory, and closes
 * the section.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracingComponent implements ComponentFactory {
    public final String traceName;

    public final Component<?> component;

    public TracingComponent(String traceName, Component<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(this.traceName);
            return this.component.getFactory().create(container);
        } finally {
            // The section is closed in finally, so it is ended even when create throws. Otherwise
            // begin and end calls would go unbalanced on this thread.
            Trace.endSection();
        }
    }
}
