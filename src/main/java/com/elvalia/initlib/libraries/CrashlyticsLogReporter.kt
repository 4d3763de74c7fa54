/*
 * Writes each log message's text to the Crashlytics log. runCatching discards any exception, so a
 * logging failure never reaches the caller.
 */
package com.elvalia.initlib.libraries

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.logging.LogMessage
import app.logging.LogReporterListener

class CrashlyticsLogReporter : LogReporterListener {
    override fun log(logMessage: LogMessage) {
        runCatching {
            Firebase.crashlytics.log(logMessage.message)
        }
    }
}
