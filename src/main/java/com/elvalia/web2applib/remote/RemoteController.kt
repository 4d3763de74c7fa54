/*
 * Sets a base URL, which Retrofit requires before build even though each RemoteApi call passes a
 * full @Url. It then creates the RemoteApi and wraps it in a RemoteDataSource.
 */
package com.elvalia.web2applib.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class RemoteController(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient) {

    //region variables
    private val api :RemoteApi
    val dataSource : RemoteDataSource
    //endregion

    init {
        retrofitBuilder.baseUrl("https://localhost/")
            .client(okHttpClient)
        api=retrofitBuilder.build().create(RemoteApi::class.java)
        dataSource= RemoteDataSource(api)
    }
}
