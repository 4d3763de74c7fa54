/*
 * Hands removal of an interceptor directly to the interceptor controller; being private, it is
 * callable only within this file.
 */
package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor

private suspend fun EventSenderImpl.removeInterceptor(interceptor: EventInterceptor) {
    interceptorController.removeInterceptor(interceptor)
}
