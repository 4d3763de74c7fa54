package requests

/**
 * One filter to apply to the image the server prepared for filters.
 */
data class ApplyFilterRequest(
    val invoiceToken: String?,
    val filterId: String,
    val imageId: String
)
