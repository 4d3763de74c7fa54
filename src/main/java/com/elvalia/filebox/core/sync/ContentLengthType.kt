/*
 * Defines the marker used when a stored content length is not known.
 */
package com.elvalia.filebox.core.sync

enum class ContentLengthType(val lengthValue: Long) {

    /**
     * Unknown length
     */
    UNKNOWN(-1)
}
