/*
 * Holds a generation's correlation ID, creation time and an untyped context.
 */
package generation

data class AnimateDiffGenerationEntity(
    val correlationID: String,
    val createdAt: Long,
    val animateDiffGenerationContext: Any?
)
