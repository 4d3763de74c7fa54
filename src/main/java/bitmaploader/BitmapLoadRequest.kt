package bitmaploader

/**
 * A photo file to load, no side longer than about twice maxSize.
 */
data class BitmapLoadRequest(val filePath: String, val maxSize: Int)
