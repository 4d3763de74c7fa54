/*
 * Carries the seven fields the apply-filter call sends, all nullable and passed through unchanged.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter

internal data class ApplyFilterRequest(
    val appId: String?,
    val appPlatform: String?,
    val correlationId: String?,
    val invoiceToken: String?,
    val operationType: String?,
    val filterId: String?,
    val imageId: String?
) {
    /**
     * Prints every field, including invoiceToken, under the
     * AlchemyApplyFilterRemoteDataSourceRequest label rather than the class name.
     */
    override fun toString(): String {
        return "AlchemyApplyFilterRemoteDataSourceRequest(appId=$appId, appPlatform=$appPlatform, " +
            "correlationId=$correlationId, invoiceToken=$invoiceToken, operationType=$operationType, " +
            "filterId=$filterId, imageId=$imageId)"
    }
}
