/*
 * Abstract type joining ServiceInjectorInterface with sk.a_2, so one class can serve as both.
 */
package cosplay.ai.art.generator.app;

public abstract class NotifComponentBase implements cosplay.ai.art.generator.notif.ServiceInjectorInterface, sk.a_2 {
}
