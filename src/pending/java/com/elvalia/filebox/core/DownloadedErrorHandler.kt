/*
 * Completes the emitter with false for any error, ignoring the throwable itself.
 */
package com.elvalia.filebox.core

import tk.u_2

internal class DownloadedErrorHandler(
    private val emitter: u_2<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        emitter.onSuccess(false)
    }
}
