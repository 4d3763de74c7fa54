/*
 * Pairs the local image file with the URL it is uploaded to.
 */
package com.elvalia.aifilterslib.core.datasource.remote.upload

import java.io.File

internal class UploadRequest(
    val file: File,
    val uploadURL: String
)
