/*
 * Gives each image format a file suffix whose leading dot is already included.
 */
package com.elvalia.android_core.ixretix

enum class ImageFileExtension(val extensionName: String) {
    PNG(".png"),
    JPG(".jpg")
}
