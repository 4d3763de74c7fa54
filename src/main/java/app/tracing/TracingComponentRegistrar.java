/*
 * Rebuilds the component list of a registrar so that each named component is traced when it is
 * created. Components without a name are passed through as they are. The returned list keeps the
 * registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    public TracingComponentRegistrar() {
    }

    // Named components get a factory that wraps their creation in a trace section.
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();
            // A component whose name is null is added unchanged, without tracing.
            if (name != null) {
                // The copy keeps everything but the factory, which becomes a TracingComponent.
                // The wrapper holds the original component, so its create still reaches the
                // original's factory.
                component = component.withFactory(new TracingComponent(name, component));
            }
            components.add(component);
        }
        return components;
    }
}
