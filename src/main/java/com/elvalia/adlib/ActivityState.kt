/*
 * Enumerates two activity states, STABLE and RECENTLY_BACKGROUND, carrying no extra data.
 */
package com.elvalia.adlib

enum class ActivityState {
    STABLE,
    RECENTLY_BACKGROUND
}
