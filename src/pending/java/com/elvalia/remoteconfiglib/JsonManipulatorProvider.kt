/*
 * Factory function that builds a new JsonManipulator on each call, all sharing the same error
 * callback.
 */
package com.elvalia.remoteconfiglib

import com.elvalia.remoteconfiglib.manipulator.JsonManipulator

internal class JsonManipulatorProvider(
    private val errorCallback: FetchSettings?
) : () -> JsonManipulator {
    override fun invoke(): JsonManipulator {
        return JsonManipulator(errorCallback)
    }
}
