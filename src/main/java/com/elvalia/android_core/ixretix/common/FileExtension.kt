/*
 * Pairs each format's dot-prefixed suffix with its MIME type; JPEG uses the .jpg suffix.
 */
package com.elvalia.android_core.ixretix.common

enum class FileExtension(val suffix: String, val mimeType: String) {
    JPEG(".jpg", "image/jpeg"),
    PNG(".png", "image/png")
}
