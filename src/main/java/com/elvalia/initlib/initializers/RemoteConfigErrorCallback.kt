/*
 * Reports every remote-config fetch error to ErrorReporter; LibraryInitializer installs it when
 * useDefaultErrorReporter is true.
 */
package com.elvalia.initlib.initializers

import com.elvalia.remoteconfiglib.FetchSettings
import app.logging.ErrorReporter

class RemoteConfigErrorCallback : FetchSettings {
    override fun onError(throwable: Throwable) {
        ErrorReporter.reportError(throwable)
    }
}
