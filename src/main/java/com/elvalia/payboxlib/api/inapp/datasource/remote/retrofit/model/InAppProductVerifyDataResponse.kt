/*
 * Wraps a status response as data, the same shape as the status wrapper.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductVerifyDataResponse(
    val data: InAppProductStatusResponse
)
