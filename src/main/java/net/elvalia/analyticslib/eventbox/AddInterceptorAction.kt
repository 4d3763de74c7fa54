/*
 * Registers an event interceptor by handing it straight to the sender's interceptor controller.
 */
package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor

internal suspend fun EventSenderImpl.addInterceptorAction(interceptor: EventInterceptor) {
    interceptorController.addInterceptor(
        interceptor = interceptor
    )
}
