/*
 * Models a request to fetch filters for a file: the sealed base holds app, platform, invoice,
 * state and file values, and Custom overrides each of them while adding a remote key, an asset
 * name and a reflected Type.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters

import java.io.File
import java.lang.reflect.Type

/**
 * Custom repeats the alchemy and FILTERS_READY defaults and forwards its own values here, so any
 * change to a default must be made in both places.
 */
sealed class AlchemyFiltersRequest(
    open val appID: String,
    open val appPlatform: String,
    open val operationType: String = "alchemy",
    open val invoiceToken: String?,
    open val stateName: String = "FILTERS_READY",
    open val fileKey: String,
    open val file: File
) {

    /**
     * Full Alchemy FiltersRequest
     */
    data class Custom(
        override val appID: String,
        override val appPlatform: String,
        override val operationType: String = "alchemy",
        override val invoiceToken: String?,
        override val stateName: String = "FILTERS_READY",
        override val fileKey: String,
        override val file: File,
        val remoteKey: String,
        val assetName: String,
        val type: Type
    ) : AlchemyFiltersRequest(appID, appPlatform, operationType, invoiceToken, stateName, fileKey, file)
}
