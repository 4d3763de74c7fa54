/*
 * Sets up error reporting, defaulting to the Crashlytics error and log reporters. It declares no
 * dependencies, registers nothing from the ordered list, and carries only the error reporter tags.
 */
package com.elvalia.initlib.libraries

import logging.ErrorReporter
import app.logging.LogReporterListener
import tags.LibraryTags

data class ErrorReporterLibrary(
    val errorReporter: ErrorReporter = CrashlyticsErrorReporter(),
    val logReporter: LogReporterListener = CrashlyticsLogReporter(),
): LibraryInitializer {
    override fun getDependencies(): Set<Class<out LibraryInitializer>> {
        return emptySet()
    }

    override fun registerDependents(orderedLibraries: List<LibraryInitializer>) {
    }

    override fun getTags(): Array<String> {
        return LibraryTags.ERROR_REPORTER
    }
}
