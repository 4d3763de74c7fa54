package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/**
 * Reads the EXIF orientation of an image file or stream.
 */
class ExifReader private constructor(private val exif: ExifInterface) {
    constructor(inputStream: InputStream) : this(ExifInterface(inputStream))
    constructor(path: String) : this(ExifInterface(path))

    fun getOrientation(defaultValue: Int): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue)
}
