package com.elvalia.filebox.core

/**
 * Defines if the directory in which to save the file is private or shared storage.
 */
enum class DirectoryType {
    /**
     * EXTERNAL is shared storage, CACHE is private storage.
     */
    EXTERNAL, CACHE
}
