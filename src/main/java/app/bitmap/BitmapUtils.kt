package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class BitmapUtils(val context: Context) {

    companion object {
        /**
         * Writes the bitmap as WEBP at quality 75 once the encoded bytes fit under maxSizeBytes /
         * 8. Until then it shrinks the drawn content, modifying the passed bitmap in place, so
         * that bitmap must be mutable.
         */
        @JvmStatic
        fun compressToFile(
            bitmapUtils: BitmapUtils,
            bitmap: Bitmap,
            file: File,
            maxSizeBytes: Long
        ) {
            val dir = file.parentFile
            // E.g. maxSizeBytes 800_000 gives a target of 100_000 bytes.
            val partitionedSize = maxSizeBytes / 8

            if (!dir.exists()) {
                dir.mkdirs()
            }

            // if file currently exists, delete it
            if (file.exists()) {
                // Deleted first, so a failed run leaves no old file behind.
                file.delete()
            }

            try {
                val fos = FileOutputStream(file)
                try {
                while (true) {
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 75, stream)
                    val byteArray = stream.toByteArray()

                    val scaleAmount = 40
                    if (byteArray.size > partitionedSize) {
                        // create a scaled-down copy of the bitmap
                        val result = Bitmap.createScaledBitmap(
                            bitmap,
                            bitmap.width - scaleAmount,
                            bitmap.height - scaleAmount,
                            true
                        )

                        // clear the original bitmap and draw the scaled copy centered on it
                        // The canvas draws into the bitmap itself, so its size never changes. E.g.
                        // 1000x800 content is redrawn as 960x760 at (20,20), leaving a 20 px
                        // transparent border. Each pass shrinks the already bordered image again.
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                        // Parsed as 40 / 2f, i.e. 20f, which centres the 40 px smaller copy.
                        val left: Float = scaleAmount / 2.toFloat()
                        val top: Float = scaleAmount / 2.toFloat()
                        canvas.drawBitmap(result, left, top, null)
                    } else {
                        fos.write(byteArray)
                        fos.flush()
                        fos.close()
                        break
                    }
                }
                } finally {
                    fos.close()
                }
            } catch (e: Exception) {
                // Failures are only printed; the caller gets no signal, and the file may be
                // missing.
                e.printStackTrace()
            }
        }

        /**
         * Scales the bitmap uniformly to fit inside a newW square and centres it; the uncovered
         * area stays transparent. Throws IllegalArgumentException unless newW equals newH.
         */
        @JvmStatic
        fun fitBitmapToSquare(bitmap: Bitmap, newW: Int, newH: Int): Bitmap {

            if (newW != newH) {
                throw IllegalArgumentException("new bitmap size must be equal ($newW, $newH)")
            }

            val out = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            val m = Matrix()

            // fit new size
            val mx = out.width.toFloat() / bitmap.width
            val my = out.height.toFloat() / bitmap.height
            // The smaller ratio keeps the whole image visible. E.g. 400x200 into 100x100: scale
            // 0.25, drawn at 100x50 with ty 25.
            val min = minOf(mx, my)
            val tx = (out.width - (bitmap.width * min)) / 2.toFloat()
            val ty = (out.height - (bitmap.height * min)) / 2.toFloat()
            // Scale comes before translate, so tx and ty are in output pixels.
            m.setScale(min, min)
            m.postTranslate(tx, ty)
            canvas.drawBitmap(bitmap, m, null)

            // fit new size with an 8px inset; the matrix is computed but not drawn
            val m1 = Matrix()
            val mx1 = (out.width.toFloat() - 8 * 2) / bitmap.width
            val my1 = (out.height.toFloat() - 8 * 2) / bitmap.height
            val min1 = minOf(mx1, my1)
            val tx1 = (out.width - 8 * 2 - (bitmap.width * min1)) / 2.toFloat() + 8
            val ty1 = (out.height - 8 * 2 - (bitmap.height * min1)) / 2.toFloat() + 8
            m1.preScale(min1, min1)
            m1.postTranslate(tx1, ty1)

            return out
        }
    }
}
