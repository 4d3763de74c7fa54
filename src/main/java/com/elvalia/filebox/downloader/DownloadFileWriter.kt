package com.elvalia.filebox.downloader

import java.io.File
import java.io.InputStream

/**
 * Writes a body to its file through a temporary part file, so a broken download never leaves a
 * partial file under the final name. Returns the number of bytes written, or -1 when cancelled.
 */
class DownloadFileWriter {
    fun write(input: InputStream, file: File, isCancelled: () -> Boolean): Long {
        file.parentFile?.mkdirs()
        val part = File(file.path + ".part")
        val buffer = ByteArray(DownloaderConfig(0L, 0L).bufferSize)
        var total = 0L
        part.outputStream().use { output ->
            while (true) {
                if (isCancelled()) {
                    part.delete()
                    return -1L
                }
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                total += read
            }
        }
        file.delete()
        part.renameTo(file)
        return total
    }
}
