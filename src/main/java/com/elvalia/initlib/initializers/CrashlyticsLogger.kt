/*
 * Passes each PayBox log message to the Crashlytics log. A null message is skipped before any work
 * is done, and runCatching swallows any failure inside the logging block.
 */
package com.elvalia.initlib.initializers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.EventListener
import logging.LogMessage

class CrashlyticsLogger : EventListener {
    override fun write(loggingMessage: LogMessage) {
        val crashMessage = loggingMessage.message ?: return
        runCatching {
            FirebaseCrashlytics.getInstance().log(crashMessage)
        }
    }
}
