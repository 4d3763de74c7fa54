/*
 * Marks whether a value came from the local or remote side.
 */
package com.elvalia.aifilterslib.core.common

enum class Source {
    LOCAL,
    REMOTE
}
