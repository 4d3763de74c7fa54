/*
 * File formats for saving, each carrying its dot-prefixed file suffix.
 */
package cosplay.ai.share.saver

enum class ImageFileExtension(val extensionName: String) {
    PNG(extensionName = ".png"),
    JPG(extensionName = ".jpg")
}
