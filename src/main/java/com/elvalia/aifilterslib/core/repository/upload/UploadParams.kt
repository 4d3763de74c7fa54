/*
 * Carries one upload's file, destination URL and analytics operation type.
 */
package com.elvalia.aifilterslib.core.repository.upload

import java.io.File

class UploadParams(
    val operationType: String,
    val file: File,
    val uploadURL: String
)
