/*
 * Wraps the remote payload, which Gson reads from a top-level data key.
 */
package com.elvalia.appchecklib.datasource.remote.model

data class AppCheckRemoteDataResponse(val data: AppCheckRemoteData)
