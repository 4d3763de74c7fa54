/*
 * Error callback of the remote config library: receives fetch, listener and setup errors.
 */
package com.elvalia.remoteconfiglib

fun interface FetchSettings {
    fun onError(throwable: Throwable)
}
