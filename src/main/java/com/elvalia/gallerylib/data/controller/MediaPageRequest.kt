package com.elvalia.gallerylib.data.controller

/**
 * One page of media: zero-based page index, page size, and the folder name (null or empty for all).
 */
data class MediaPageRequest(
    val pageIndex: Int,
    val loadCount: Int,
    val folderName: String?
)
