/*
 * Carries all inputs of one alchemy run, each nullable; the signed-URL and state-fetch lookups
 * receive it whole, while the upload takes only operationType and file.
 */
package com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy

import com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy.model.AlchemyOperationType
import java.io.File

data class AlchemyUseCaseRequest(
    val appID: String?,
    val appPlatform: String?,
    val operationType: AlchemyOperationType?,
    val invoiceToken: String?,
    val stateName: String?,
    val fileKey: String?,
    val file: File?,
    val alchemyType: String?,
)
