/*
 * Completes the emitter with true when the record's url is non-empty, otherwise false.
 */
package com.elvalia.filebox.core

import tk.u_2

internal class DownloadedRecordHandler(
    private val emitter: u_2<Boolean>
) : (Record) -> Unit {
    override fun invoke(record: Record) {
        emitter.onSuccess(record.url.isNotEmpty())
    }
}
