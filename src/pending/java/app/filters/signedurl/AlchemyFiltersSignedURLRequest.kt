package app.filters.signedurl

import ac.b_2

/**
 * Field names in the wire payload come from the b_2 annotations; invoiceToken alone may be null.
 */
data class AlchemyFiltersSignedURLRequest(
    @b_2("file_key") val fileKey: String,
    @b_2("app_id") val appId: String,
    @b_2("app_platform") val appPlatform: String,
    @b_2("operation_type") val operationType: String,
    @b_2("invoice_token") val invoiceToken: String?,
)
