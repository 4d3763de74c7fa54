/*
 * Rebuilds the component list of a registrar so that each named component is traced when it is
 * created. Components without a name are passed through as they are. The returned list keeps the
 * registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import pa.Component;
import pa.ComponentRegistrarProcessor;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    public TracingComponentRegistrar() {
    }

    // Named components get a factory that wraps their creation in a trace section.
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.a;
            // A component whose a is null is added unchanged, without tracing.
            if (name != null) {
                // The copy keeps b, c, d, e and g and puts a TracingComponent in the sixth
                // argument. The wrapper holds the original component, so its create still reaches
                // the original's f.
                component = new Component<>(name, component.b, component.c,
                        component.d, component.e, new TracingComponent(name, component),
                        component.g);
            }
            components.add(component);
        }
        return components;
    }
}
