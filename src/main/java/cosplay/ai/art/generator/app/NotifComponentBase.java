/*
 * Abstract type joining ServiceInjectorInterface with Hilt's service component, so one class can serve as both.
 */
package cosplay.ai.art.generator.app;

public abstract class NotifComponentBase implements cosplay.ai.art.generator.notif.ServiceInjectorInterface,
        dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
