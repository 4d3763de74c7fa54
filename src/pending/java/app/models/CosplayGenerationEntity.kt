/*
 * Holds one cosplay generation record; every field has a default, and createdAt defaults to zero.
 */
package app.models

data class CosplayGenerationEntity(
    val correlationID: String? = null,
    val createdAt: Long = 0L,
    val modelId: String? = null,
    val cosplayGenerationContext: CosplayGenerationContext? = null,
)
