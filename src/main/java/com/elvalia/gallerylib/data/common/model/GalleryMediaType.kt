package com.elvalia.gallerylib.data.common.model

/**
 * Media types for getting gallery items.
 */
enum class GalleryMediaType {
    /**
     * ALL asks for images and videos together in one query.
     */
    IMAGE, VIDEO, ALL
}
