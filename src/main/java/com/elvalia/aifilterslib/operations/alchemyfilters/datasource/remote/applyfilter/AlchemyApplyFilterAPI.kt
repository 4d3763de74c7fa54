/*
 * Retrofit endpoint that posts an apply-filter request to a full URL passed per call, returning
 * the raw Response so callers inspect status and body themselves.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter

import alchemy2.ApplyFilterRequest as ApiApplyFilterRequest
import alchemy2.ApplyFilterResult as ApiApplyFilterResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface AlchemyApplyFilterAPI {

    @POST
    suspend fun applyFilter(
        @Url url: String,
        @Body request: ApiApplyFilterRequest
    ) : Response<ApiApplyFilterResult>
}
