/*
 * Matches files to records by absolute path and returns the files that are unrecorded or shorter
 * than their recorded length.
 */
package com.elvalia.filebox.core.sync

import com.elvalia.filebox.core.Record
import java.io.File

internal object ChangedFileFilter {

    /**
     * Returns the files to delete: files that have no record, and files shorter than the
     * total length stored in their record when that length is known.
     */
    @JvmStatic
    fun filterChangedFiles(records: List<Record>, files: List<File>): ArrayList<File> {
        // If two records share a path, the later one in the list wins.
        val recordMap = HashMap<String, Record>()
        for (record in records) {
            recordMap[record.originalFilePath] = record
        }

        val deletingFiles = ArrayList<File>()
        for (file in files) {
            // A record matches only if it stores the same absolute path the file reports.
            val record = recordMap[file.absolutePath]
            if (record == null) {
                deletingFiles.add(file)
            } else {
                // A recorded length of 1000 marks a 600-byte file for deletion and keeps a
                // 1000-byte file, while UNKNOWN (-1) skips the check.
                if (record.fileTotalLength != ContentLengthType.UNKNOWN.lengthValue) {
                    if (file.length() < record.fileTotalLength) {
                        deletingFiles.add(file)
                    }
                }

            }
        }

        return deletingFiles
    }
}
