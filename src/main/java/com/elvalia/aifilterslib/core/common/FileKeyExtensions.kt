/*
 * Pairs each image format with its dot-prefixed file suffix string.
 */
package com.elvalia.aifilterslib.core.common

enum class FileKeyExtensions(val extensionName : String) {
    JPG(".jpeg"),
    PNG(".png")
}
