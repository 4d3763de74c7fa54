/*
 * Wraps a Record in one of four outcomes. Only Failure also carries a Throwable.
 */
package com.elvalia.filebox.core

sealed class FileBoxResult(open val record: Record) {
    class Success(override val record: Record) : FileBoxResult(record)
    class Pending(override val record: Record) : FileBoxResult(record)
    class Failure(override val record: Record, val throwable: Throwable) : FileBoxResult(record)
    class Cancelled(override val record: Record) : FileBoxResult(record)
}
