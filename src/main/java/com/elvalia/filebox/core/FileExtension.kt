/*
 * Wraps a file extension's text in a value type with data-class equality.
 */
package com.elvalia.filebox.core

data class FileExtension(val extensionText: String)
