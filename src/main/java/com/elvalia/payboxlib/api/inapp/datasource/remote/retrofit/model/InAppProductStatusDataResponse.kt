/*
 * Wraps one status response in a non-nullable data property, though its contents are nullable.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductStatusDataResponse(
    val data: InAppProductStatusResponse
)
