package com.elvalia.gallerylib.ui.common.data

/**
 * Defines the layout order for the gallery UI.
 *
 * This enum determines the order of sections in the gallery interface:
 * - [ACTIONS_FIRST]: Actions come before the media content.
 * - [MEDIA_CONTENT_FIRST]: Media content comes before the actions.
 */
enum class LayoutOrder {
    /**
     * Actions are displayed first,
     * followed by the media content.
     */
    ACTIONS_FIRST,

    /**
     * Media content is displayed first,
     * followed by the actions.
     */
    MEDIA_CONTENT_FIRST
}
