package healthcheckapi

import retrofit2.Response
import retrofit2.http.GET

/**
 * The subscription backend's health check: a 2xx answer means it is up.
 */
interface HealthCheckApi {
    @GET("/health")
    suspend fun healthCheck(): Response<Unit>
}
