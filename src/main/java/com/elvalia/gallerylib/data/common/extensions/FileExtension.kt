/*
 * Lists the file name extensions, each stored with its leading dot.
 */
package com.elvalia.gallerylib.data.common.extensions

enum class FileExtension(val extensionName: String) {
    JPG(".jpg"),
    JPEG(".jpeg"),
    PNG(".png"),
    MP4(".mp4"),
}
