/*
 * Records each reported throwable in Crashlytics; runCatching swallows any exception from that
 * call, so reporting never throws to the caller.
 */
package com.elvalia.initlib.libraries

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import logging.ErrorReporter

class CrashlyticsErrorReporter : ErrorReporter {

    override fun reportError(throwable: Throwable) {
        runCatching {
            Firebase.crashlytics.recordException(throwable)
        }
    }
}
