/*
 * Holds the url string that a request carries.
 */
package com.elvalia.filebox.core

data class FileBoxRequest(
    val url: String
)
