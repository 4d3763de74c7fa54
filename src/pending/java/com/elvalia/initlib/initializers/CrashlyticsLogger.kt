/*
 * Passes each logging message to the CrashlyticsClient core's controller, stamped with the current
 * time minus core.d. A null message is skipped before any work is done, and runCatching swallows
 * any failure inside the logging block.
 */
package com.elvalia.initlib.initializers

import com.google.firebase.crashlytics.internal.common.v_2

import crashlytics.CrashlyticsClient
import logging.LoggingCallback
import logging.LoggingMessage

class CrashlyticsLogger : LoggingCallback {
    override fun log(loggingMessage: LoggingMessage) {
        val crashMessage = loggingMessage.getMessage() ?: return
        runCatching {
            val core = CrashlyticsClient.getInstance().core
            val timestamp = System.currentTimeMillis() - core.d
            val controller = core.g
            controller.e.a(v_2(controller, timestamp, crashMessage))
        }
    }
}
